/*
 * Binds the pull-to-refresh list and the empty-state layout of a SystemMessagesView and clears
 * both on unbind. A missing id makes findRequiredView fail with the field name, and castView casts
 * to the declared field type.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class SystemMessagesView$$ViewBinder<T extends SystemMessagesView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mLayoutEmpty = null;
  }
}
