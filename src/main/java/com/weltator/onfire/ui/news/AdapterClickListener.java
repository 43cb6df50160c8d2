/*
 * Wraps a BaseNewsListAdapter as a click listener, so any view it is attached to sends each click,
 * with the clicked view, to the adapter's onLoadMoreClicked.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

final class AdapterClickListener implements View.OnClickListener {
  private final BaseNewsListAdapter adapter;

  private AdapterClickListener(BaseNewsListAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(BaseNewsListAdapter adapter) {
    return new AdapterClickListener(adapter);
  }

  @Override public void onClick(View view) {
    adapter.onLoadMoreClicked(view);
  }
}
