/*
 * Click listener that records the click with VdsAgent and then passes the clicked view to the
 * picker's chargeFive. It keeps no state beyond the picker it was created with.
 */
package com.weltator.onfire.emoji;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class GiftPickerClickTwo implements View.OnClickListener {

    private final GiftPickerView picker;

    private GiftPickerClickTwo(GiftPickerView picker) {
        this.picker = picker;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static View.OnClickListener create(GiftPickerView picker) {
        return new GiftPickerClickTwo(picker);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics call runs before the picker's handler.
        VdsAgent.onClick(this, v);
        picker.chargeFive(v);
    }

}
