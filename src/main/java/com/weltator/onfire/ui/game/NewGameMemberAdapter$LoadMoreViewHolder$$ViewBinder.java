/*
 * Binds the footer row's progress bar, text and clickable container to a LoadMoreViewHolder by
 * view id, and clears those references on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameMemberAdapter$LoadMoreViewHolder$$ViewBinder<T extends NewGameMemberAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    // The container is stored as a plain View, so it needs no cast step.
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
