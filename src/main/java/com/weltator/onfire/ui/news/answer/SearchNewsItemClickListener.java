/*
 * Forwards list item clicks to SearchNewsView.onItemClick with all four arguments unchanged, after
 * passing the same values to the GrowingIO agent.
 */
package com.weltator.onfire.ui.news.answer;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class SearchNewsItemClickListener implements AdapterView.OnItemClickListener {
  private final SearchNewsView searchNewsView;

  private SearchNewsItemClickListener(SearchNewsView searchNewsView) {
    this.searchNewsView = searchNewsView;
  }

  public static AdapterView.OnItemClickListener create(SearchNewsView searchNewsView) {
    return new SearchNewsItemClickListener(searchNewsView);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // position is the adapter index of the tapped row and id is its row id; both are passed
    // straight through.
    searchNewsView.onItemClick(parent, view, position, id);
  }
}
