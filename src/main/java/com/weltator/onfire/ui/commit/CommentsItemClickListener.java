/*
 * Turns AdapterView item clicks on the comments list into calls to
 * LotteryOrGuessCommentsListView.onItemClick, passing the same parent, row view, position and id
 * after VdsAgent sees the event. The position is whatever the AdapterView reports, so on a
 * ListView with header rows those rows are counted too.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CommentsItemClickListener implements AdapterView.OnItemClickListener {
  private final LotteryOrGuessCommentsListView listView;

  private CommentsItemClickListener(LotteryOrGuessCommentsListView listView) {
    this.listView = listView;
  }

  public static AdapterView.OnItemClickListener create(LotteryOrGuessCommentsListView listView) {
    return new CommentsItemClickListener(listView);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    listView.onItemClick(parent, view, position, id);
  }
}
