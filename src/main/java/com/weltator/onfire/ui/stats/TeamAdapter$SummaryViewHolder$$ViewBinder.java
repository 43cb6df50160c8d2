/*
 * Binds the summary holder's single text view by id and clears it on unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class TeamAdapter$SummaryViewHolder$$ViewBinder<T extends TeamAdapter.SummaryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The view is required, and castView converts it to the field's TextView type.
        view = finder.findRequiredView(source, R.id.tv_stats_summary, "field 'mTvStatsSummary'");
        target.mTvStatsSummary = finder.castView(view, R.id.tv_stats_summary, "field 'mTvStatsSummary'");
    }

    @Override
    public void unbind(T target) {
        target.mTvStatsSummary = null;
    }
}
