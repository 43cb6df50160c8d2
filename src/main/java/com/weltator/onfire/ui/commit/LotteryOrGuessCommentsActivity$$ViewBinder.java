/*
 * Attaches the activity's comments list view to mCommentsListView by id, throwing if the layout
 * lacks it, and sets the field back to null on unbind.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class LotteryOrGuessCommentsActivity$$ViewBinder<T extends LotteryOrGuessCommentsActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comments_list_view, "field 'mCommentsListView'");
    target.mCommentsListView = finder.castView(view, R.id.comments_list_view, "field 'mCommentsListView'");
  }

  @Override public void unbind(T target) {
    target.mCommentsListView = null;
  }
}
