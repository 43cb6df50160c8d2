/*
 * Binds the activity's list view, empty-state container and message text by id. Each view must
 * exist in the layout and is cast to its field's type. unbind sets all three fields back to null
 * so the activity no longer holds the views.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameMessageActivity$$ViewBinder<T extends NewGameMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.some_user_publish_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.some_user_publish_list_view, "field 'mListView'");
    // The description string names the field in any missing-view error.
    view = finder.findRequiredView(source, R.id.empty_container, "field 'mEmptyMessage'");
    target.mEmptyMessage = finder.castView(view, R.id.empty_container, "field 'mEmptyMessage'");
    view = finder.findRequiredView(source, R.id.message_text, "field 'mMessageText'");
    target.mMessageText = finder.castView(view, R.id.message_text, "field 'mMessageText'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmptyMessage = null;
    target.mMessageText = null;
  }
}
