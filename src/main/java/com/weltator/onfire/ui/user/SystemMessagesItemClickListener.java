/*
 * Item click listener that reports the click to the analytics agent. It then forwards the adapter
 * view, row view, position and id unchanged to SystemMessagesView.onItemClick.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SystemMessagesItemClickListener implements AdapterView.OnItemClickListener {
  private final SystemMessagesView view;

  private SystemMessagesItemClickListener(SystemMessagesView view) {  
    this.view = view;  
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView adapterView, View view, int position, long id) {
    VdsAgent.onItemClick(this, adapterView, view, position, id);
    // this.view is the stored SystemMessagesView, while the bare view parameter is the clicked
    // row.
    this.view.onItemClick(adapterView, view, position, id);
  }

  public static AdapterView.OnItemClickListener create(SystemMessagesView view) {  
    return new SystemMessagesItemClickListener(view);  
  }

}
