/*
 * Connects NewsTabView's tab strip and view pager fields to their views in the layout, and sets
 * both fields back to null on unbind.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewsTabView$$ViewBinder<T extends com.weltator.onfire.ui.news.NewsTabView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.news_tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabs = null;
    target.mViewPager = null;
  }
}
