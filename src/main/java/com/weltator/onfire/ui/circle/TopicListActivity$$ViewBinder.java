/*
 * Binds the sticky-headers list and the progress bar of a TopicListActivity from a source view,
 * each as a required lookup that fails when its id is absent, and nulls both fields in unbind.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class TopicListActivity$$ViewBinder<T extends com.weltator.onfire.ui.circle.TopicListActivity>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_sticky_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.live_sticky_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
  }
}
