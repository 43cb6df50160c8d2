/*
 * Wires the three views that AllTopicActivity needs into its fields, looking each one up by id in
 * the given source and casting it to the field's type; unbind clears them again.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AllTopicActivity$$ViewBinder<T extends AllTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.topic_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.topic_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.topic_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.topic_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.topic_grid_contaienr, "field 'mGridContainer'");
    target.mGridContainer = finder.castView(view, R.id.topic_grid_contaienr, "field 'mGridContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mScrollView = null;
    target.mProgressBar = null;
    target.mGridContainer = null;
  }
}
