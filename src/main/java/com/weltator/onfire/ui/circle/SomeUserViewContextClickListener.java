/*
 * Click listener that calls closeActivity on the SomeUserView it was created with, passing the
 * Context captured at creation and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SomeUserViewContextClickListener implements View.OnClickListener {
  private final SomeUserView view;
  private final Context context;

  private SomeUserViewContextClickListener(SomeUserView view, Context context) {
    this.view = view;
    this.context = context;
  }

  public static View.OnClickListener create(SomeUserView view, Context context) {
    return new SomeUserViewContextClickListener(view, context);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // this.view is the SomeUserView field; the plain view here is the clicked View parameter,
    // which shadows the field name.
    this.view.closeActivity(context, view);
  }
}
