/*
 * Holds a PraisePostAdapter. Each click is reported to VdsAgent and then handed to the adapter's
 * triggerLoadMore together with the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraisePostAdapterClickListener implements View.OnClickListener {
  private final PraisePostAdapter adapter;

  private PraisePostAdapterClickListener(
      final PraisePostAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * The private constructor makes this factory the only entry point.
   */
  public static View.OnClickListener create(PraisePostAdapter adapter) {
    return new PraisePostAdapterClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(final View view) {
    VdsAgent.onClick(this, view);
    adapter.triggerLoadMore(view);
  }
}
