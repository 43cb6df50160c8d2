/*
 * Binds the three views of the activity's load-more footer to a
 * NewGameFinalActivity.LoadMoreViewHolder. bind looks each one up by id as a required view,
 * casting the progress bar and text, and unbind clears those fields. The quoted field name is what
 * ButterKnife reports if a view is missing.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameFinalActivity$LoadMoreViewHolder$$ViewBinder<T extends NewGameFinalActivity.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mProgressBar1 = finder.castView((View) finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'"), R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mText1 = finder.castView((View) finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'"), R.id.load_more_text, "field 'mText1'");
    target.mContent = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
