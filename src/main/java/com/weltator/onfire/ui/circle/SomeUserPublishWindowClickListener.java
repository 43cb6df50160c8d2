/*
 * Click listener that calls dismissPopup on the SomeUserPublishFragment with the PopupWindow it
 * was built with and the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SomeUserPublishWindowClickListener implements View.OnClickListener {
  private final SomeUserPublishFragment fragment;
  /**
   * The window is fixed at creation, so a listener always acts on the popup it was made for.
   */
  private final PopupWindow window;

  private SomeUserPublishWindowClickListener(SomeUserPublishFragment fragment, PopupWindow window) {
    this.fragment = fragment;
    this.window = window;
  }

  public static View.OnClickListener create(SomeUserPublishFragment fragment, PopupWindow window) {
    return new SomeUserPublishWindowClickListener(fragment, window);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before dismissPopup runs.
    VdsAgent.onClick(this, view);
    fragment.dismissPopup(window, view);
  }
}
