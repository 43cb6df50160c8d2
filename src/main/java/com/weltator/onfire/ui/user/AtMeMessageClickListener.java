/*
 * Click listener bound to one AtMeMessageAdapter. It reports the click to the analytics agent and
 * then calls the adapter's requestLoadMore with the clicked view.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AtMeMessageClickListener implements View.OnClickListener {
  private final AtMeMessageAdapter adapter;

  private AtMeMessageClickListener(AtMeMessageAdapter adapter) {  
    this.adapter = adapter;  
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.requestLoadMore(view);
  }

  /**
   * This is the only way to build one, because the constructor is private.
   */
  public static View.OnClickListener create(AtMeMessageAdapter adapter) {  
    return new AtMeMessageClickListener(adapter);  
  }

}
