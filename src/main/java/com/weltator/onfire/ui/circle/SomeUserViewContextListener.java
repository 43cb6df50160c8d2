package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Calls the static SomeUserView.startChat with the context captured at creation and the clicked
 * view. It holds no SomeUserView instance.
 */
final class SomeUserViewContextListener implements View.OnClickListener {
  private final Context context;

  private SomeUserViewContextListener(Context context) {
    this.context = context;
  }

  public static View.OnClickListener create(Context context) {
    return new SomeUserViewContextListener(context);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    SomeUserView.startChat(context, view);
  }
}
