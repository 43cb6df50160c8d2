/*
 * Wires the three view fields of a TopicFragment to views found in a source view, and clears them
 * again. bind looks up each view by id and casts it to the field's type; unbind nulls the same
 * three fields so the fragment no longer holds those views.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class TopicFragment$$ViewBinder<T extends com.weltator.onfire.ui.circle.TopicFragment>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id makes bind fail, with the quoted field
    // description in the error message.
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
