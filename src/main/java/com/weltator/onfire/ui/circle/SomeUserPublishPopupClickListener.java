/*
 * Click listener for a view inside a popup. It calls deletePost on the SomeUserPublishFragment
 * with the PopupWindow and the string captured at creation, plus the clicked view.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SomeUserPublishPopupClickListener implements View.OnClickListener {
  private final SomeUserPublishFragment fragment;
  private final PopupWindow window;
  /**
   * Passed to deletePost as given; the listener neither checks nor changes it.
   */
  private final String text;

  private SomeUserPublishPopupClickListener(SomeUserPublishFragment fragment, PopupWindow window,
      String text) {
    this.fragment = fragment;
    this.window = window;
    this.text = text;
  }

  public static View.OnClickListener create(SomeUserPublishFragment fragment, PopupWindow window,
      String text) {
    return new SomeUserPublishPopupClickListener(fragment, window, text);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent sees the click before deletePost runs.
    VdsAgent.onClick(this, view);
    fragment.deletePost(window, text, view);
  }
}
