/*
 * Looks up the pull-to-refresh list and the empty-state layout for FavorNewsActivity and assigns
 * them to its fields. Both views are required, so a missing id makes bind fail. unbind sets both
 * fields back to null.
 */
package com.weltator.onfire.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FavorNewsActivity$$ViewBinder<T extends FavorNewsActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mPullToRefreshListView'");
    // castView casts to the field's type and reports the quoted field name if the view is of
    // another type.
    target.mPullToRefreshListView = finder.castView(view, R.id.list_view, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mPullToRefreshListView = null;
    target.mLayoutEmpty = null;
  }
}
