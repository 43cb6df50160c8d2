/*
 * Adapter item-click listener that reports each click to the GrowingIO VdsAgent, then hands
 * parent, view, position and id unchanged to the NewsView it was built for.
 */
package com.weltator.onfire.ui.news;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
  private final NewsView view;

  private NewsItemClickListener(NewsView view) {
    this.view = view;
  }

  /**
   * Each call returns a new listener, since the constructor is private.
   */
  public static AdapterView.OnItemClickListener create(NewsView view) {
    return new NewsItemClickListener(view);
  }

  @Override
  @Instrumented
  public void onItemClick(final AdapterView parent, final View clickedView, final int position, final long id) {
    VdsAgent.onItemClick(this, parent, clickedView, position, id);
    view.onItemClick(parent, clickedView, position, id);
  }
}
