/*
 * Binds StatsView's tab strip and view pager fields to views found in the given source, and sets
 * both back to null on unbind.
 */
package com.weltator.onfire.ui.stats;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class StatsView$$ViewBinder<T extends StatsView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name when the id is absent, and castView
        // converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.stats_tabs, "field 'mStatsTabs'");
        target.mStatsTabs = finder.castView(view, R.id.stats_tabs, "field 'mStatsTabs'");
        view = finder.findRequiredView(source, R.id.stats_viewpager, "field 'mViewpager'");
        target.mViewpager = finder.castView(view, R.id.stats_viewpager, "field 'mViewpager'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view's references to its child views.
        target.mStatsTabs = null;
        target.mViewpager = null;
    }
}
