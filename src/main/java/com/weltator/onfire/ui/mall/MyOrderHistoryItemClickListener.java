/*
 * Bridges list item clicks to MyOrderHistoryActivity: each click goes to the GrowingIO VdsAgent
 * and is then forwarded with the same four arguments to the activity's onItemClick.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyOrderHistoryItemClickListener implements AdapterView.OnItemClickListener {
  private final MyOrderHistoryActivity activity;

  private MyOrderHistoryItemClickListener(MyOrderHistoryActivity activity) {
    this.activity = activity;
  }

  public static AdapterView.OnItemClickListener create(MyOrderHistoryActivity activity) {
    return new MyOrderHistoryItemClickListener(activity);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The agent sees the click before the activity handles it, even when the activity's handler
      // throws.
      VdsAgent.onItemClick(this, parent, view, position, id);
    activity.onItemClick(parent, view, position, id);
  }
}
