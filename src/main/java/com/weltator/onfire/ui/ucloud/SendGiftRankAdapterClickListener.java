/*
 * Click listener that reports a click to VdsAgent and then forwards it to the adapter's
 * onFooterClick. Since the constructor is private, instances come only from the static create
 * factory.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SendGiftRankAdapterClickListener implements View.OnClickListener {
  private final SendGiftRankAdapter adapter;

  private SendGiftRankAdapterClickListener(SendGiftRankAdapter adapter) {
    this.adapter = adapter;
    
  }

  public static View.OnClickListener create(SendGiftRankAdapter adapter) {
    return new SendGiftRankAdapterClickListener(adapter);
  }



  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onFooterClick(view);
  }
}
