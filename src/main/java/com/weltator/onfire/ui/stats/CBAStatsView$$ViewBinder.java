/*
 * Connects CBAStatsView's tab strip and view pager fields to the views with the matching ids in
 * the source layout, and clears both fields on unbind. Each lookup is required and each view is
 * cast to the field's type, so the finder fails if either id is absent.
 */
package com.weltator.onfire.ui.stats;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class CBAStatsView$$ViewBinder<T extends CBAStatsView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.stats_tabs, "field 'mStatsTabs'");
        target.mStatsTabs = (TabLayout) finder.castView(view, R.id.stats_tabs, "field 'mStatsTabs'");
        view = finder.findRequiredView(source, R.id.stats_cba_viewpager, "field 'mViewpager'");
        target.mViewpager = (ViewPager) finder.castView(view, R.id.stats_cba_viewpager, "field 'mViewpager'");
    }

    /**
     * Nulls both fields so the target no longer holds views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mStatsTabs = null;
        target.mViewpager = null;
    }
}
