/*
 * Stores the single comments_list_view in CommentsActivity's mCommentsListView during bind and
 * clears it on unbind. If the layout lacks that id, findRequiredView fails with the field named in
 * the message.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class CommentsActivity$$ViewBinder<T extends CommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comments_list_view, "field 'mCommentsListView'");
    target.mCommentsListView = finder.castView(view, R.id.comments_list_view, "field 'mCommentsListView'");
  }

  @Override public void unbind(T target) {
    target.mCommentsListView = null;
  }
}
