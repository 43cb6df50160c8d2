/*
 * Click listener for one mall list row. It holds the view holder and the prize item given at
 * creation, reports each click to the analytics agent, then passes holder, item and clicked view
 * to the static MallAdapter.onItemClick.
 */
package com.weltator.onfire.ui.mall;

import android.support.v7.widget.RecyclerView;

import com.weltator.onfire.model.CategoryResponse2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MallItemClickListener implements android.view.View.OnClickListener {
  private final RecyclerView.ViewHolder viewHolder;
  /**
   * Both fields are final, so a holder rebound to another item needs a new listener to report the
   * new item.
   */
  private final CategoryResponse2.Category.Prize item;

  private MallItemClickListener(RecyclerView.ViewHolder viewHolder, CategoryResponse2.Category.Prize item) {
    this.viewHolder = viewHolder;
    this.item = item;
  }

  public static android.view.View.OnClickListener create(RecyclerView.ViewHolder viewHolder, CategoryResponse2.Category.Prize item) {
    return new MallItemClickListener(viewHolder, item);
  }

  @Instrumented
  @Override
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    MallAdapter.onItemClick(viewHolder, item, view);
  }
}
