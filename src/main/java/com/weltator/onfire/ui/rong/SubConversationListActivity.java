/*
 * Plain FragmentActivity that only sets the subconversationlist layout; it takes no injection and
 * registers no RongIM providers.
 */
package com.weltator.onfire.ui.rong;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.weltator.onfire.R;

public class SubConversationListActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subconversationlist);
    }
}
