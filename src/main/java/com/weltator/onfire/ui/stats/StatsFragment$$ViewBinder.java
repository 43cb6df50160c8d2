/*
 * Binds StatsFragment's list and progress bar from its inflated layout and clears them again on
 * unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class StatsFragment$$ViewBinder<T extends StatsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, and castView
        // then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.list_stats, "field 'mListStats'");
        target.mListStats = finder.castView(view, R.id.list_stats, "field 'mListStats'");
        view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
        target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    }

    /**
     * StatsFragment checks mProgressbar for null because it can be cleared here.
     */
    @Override public void unbind(T target) {
        target.mListStats = null;
        target.mProgressbar = null;
    }
}
