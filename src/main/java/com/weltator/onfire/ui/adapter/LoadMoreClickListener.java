/*
 * Click listener for the load-more footer in its error state. It reports the click to VdsAgent and
 * then calls the captured LoadMoreCallback through LoadMoreViewHolder.invokeCallback, which does
 * nothing when the callback is null.
 */
package com.weltator.onfire.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LoadMoreClickListener implements View.OnClickListener {

  private final AutoLoadAdapter.LoadMoreCallback callback;

  private LoadMoreClickListener(AutoLoadAdapter.LoadMoreCallback callback) {
    this.callback = callback;
  }

  public static View.OnClickListener create(AutoLoadAdapter.LoadMoreCallback callback) {
    return new LoadMoreClickListener(callback);
  }

  @Override @Instrumented public void onClick(View v) {
    VdsAgent.onClick(this, v);
    AutoLoadAdapter.LoadMoreViewHolder.invokeCallback(callback, v);
  }
}
