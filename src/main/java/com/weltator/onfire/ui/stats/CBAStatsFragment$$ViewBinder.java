/*
 * Binds CBAStatsFragment's list and progress bar fields from a root view, and clears both again on
 * unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CBAStatsFragment$$ViewBinder<T extends CBAStatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description if the id is missing, and castView
    // converts the found View to the field's declared type.
    view = finder.findRequiredView(source, R.id.list_stats, "field 'mListStats'");
    target.mListStats = finder.castView(view, R.id.list_stats, "field 'mListStats'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
  }

  @Override
  public void unbind(T target) {
    target.mListStats = null;
    target.mProgressbar = null;
  }
}
