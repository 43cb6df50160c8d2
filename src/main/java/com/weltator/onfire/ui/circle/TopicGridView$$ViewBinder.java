/*
 * Binds and clears the four view fields of a TopicGridView: the name text, the two GridViews and
 * the toggle text. Each lookup is required, so a layout missing any of these ids makes bind fail
 * with the field description in its message; unbind nulls the same four fields.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class TopicGridView$$ViewBinder<T extends com.weltator.onfire.ui.circle.TopicGridView>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.topic_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.topic_grid_view, "field 'mOpenView'");
    target.mOpenView = finder.castView(view, R.id.topic_grid_view, "field 'mOpenView'");
    view = finder.findRequiredView(source, R.id.topic_grid_close, "field 'mCloseView'");
    target.mCloseView = finder.castView(view, R.id.topic_grid_close, "field 'mCloseView'");
    view = finder.findRequiredView(source, R.id.circle_open_or_close_togger, "field 'mOpenOrCloseText'");
    target.mOpenOrCloseText = finder.castView(view, R.id.circle_open_or_close_togger, "field 'mOpenOrCloseText'");
  }

  @Override
  public void unbind(T target) {
    target.mNameText = null;
    target.mOpenView = null;
    target.mCloseView = null;
    target.mOpenOrCloseText = null;
  }
}
