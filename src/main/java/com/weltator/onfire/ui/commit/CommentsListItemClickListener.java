/*
 * Adapts AdapterView item clicks for a CommentsListView. Each click is reported to the GrowingIO
 * agent, then all four arguments go unchanged to onCommentItemClick: the list, the row view, the
 * position and the id.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CommentsListItemClickListener implements AdapterView.OnItemClickListener {
  private final CommentsListView view;

  private CommentsListItemClickListener(CommentsListView view) {
    this.view = view;
  }

  public static AdapterView.OnItemClickListener create(CommentsListView view) {
    return new CommentsListItemClickListener(view);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView v, View itemView, int position, long id) {
    // The agent call comes first, so the click is recorded before the list view handles it.
    VdsAgent.onItemClick(this, v, itemView, position, id);
    view.onCommentItemClick(v, itemView, position, id);
  }
}
