/*
 * Fills GuessNoteActivity's list and progress bar fields from its layout by id and clears them on
 * unbind. findRequiredView fails with the quoted field description if an id is missing. castView
 * converts each view to its field's type, PullToRefreshListView or ProgressBar.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class GuessNoteActivity$$ViewBinder<T extends GuessNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guess_note_list_view, "field 'mGuessNoteListView'");
    target.mGuessNoteListView = finder.castView(view, R.id.guess_note_list_view, "field 'mGuessNoteListView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mGuessNoteListView = null;
    target.mProgressBar = null;
  }
}
