/*
 * Keeps a SomeUserView and a Context from creation so that a later click can reach startChat
 * without looking either up.
 */
package com.weltator.onfire.ui.circle;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Calls SomeUserView.startChat with the context captured at creation and the clicked view.
 */
final class SomeUserViewContextListener implements View.OnClickListener {
  private final SomeUserView someUserView;
  private final Context context;

  private SomeUserViewContextListener(SomeUserView someUserView, Context context) {
    this.someUserView = someUserView;
    this.context = context;
  }

  public static View.OnClickListener create(SomeUserView someUserView, Context context) {
    return new SomeUserViewContextListener(someUserView, context);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before startChat runs.
    VdsAgent.onClick(this, view);
    someUserView.startChat(context, view);
  }
}
