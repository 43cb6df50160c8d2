/*
 * Finds the slider container by id in the banner row and stores it in the holder's field, failing
 * with the field name if it is missing; unbind clears that reference.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class BaseNewsListAdapter$BannerViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.news.BaseNewsListAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_slider_parent, "field 'mLayoutSliderParent'");
    target.mLayoutSliderParent = finder.castView(view, R.id.layout_slider_parent, "field 'mLayoutSliderParent'");
  }

  @Override
  public void unbind(T target) {
    target.mLayoutSliderParent = null;
  }
}
