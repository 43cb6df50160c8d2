/*
 * Ties a click to a popup and a text. After VdsAgent records the click, dismissAndOpenComment of
 * the held HotPostItemView gets the popup, the text and the clicked view. All three values are
 * fixed when create builds the listener.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupOnClickListener implements View.OnClickListener {

  private final HotPostItemView hotPostItemView;

  private final PopupWindow popupWindow;

  /**
   * Final, so the text cannot change after create; a listener built for one text always passes
   * that text.
   */
  private final String text;

  private PopupOnClickListener(HotPostItemView hotPostItemView, PopupWindow popupWindow, String text) {
    this.hotPostItemView = hotPostItemView;
    this.popupWindow = popupWindow;
    this.text = text;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    hotPostItemView.dismissAndOpenComment(popupWindow, text, view);
  }

  public static View.OnClickListener create(HotPostItemView hotPostItemView, PopupWindow popupWindow, String text) {
    return new PopupOnClickListener(hotPostItemView, popupWindow, text);
  }
}
