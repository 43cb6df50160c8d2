/*
 * Click listener that reports each click to the analytics agent and then calls onLoadMoreClick on
 * its PraiseMeMessageAdapter with the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PraiseMeMessageClickListener implements View.OnClickListener {
  private final PraiseMeMessageAdapter adapter;

  private PraiseMeMessageClickListener(PraiseMeMessageAdapter adapter) {  
    this.adapter = adapter;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onLoadMoreClick(view);
  }

  /**
   * This is the sole factory, because the constructor is private.
   */
  public static View.OnClickListener create(PraiseMeMessageAdapter adapter) {  
    return new PraiseMeMessageClickListener(adapter);  
  }

}
