/*
 * Fills a LoadMoreViewHolder with the three views of the load-more footer row and clears them
 * again. bind looks up each view by id with findRequiredView, which fails with the quoted field
 * description if the view is absent, and casts it to the field's type. unbind sets all three
 * fields back to null.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AtMeMessageAdapter$LoadMoreViewHolder$$ViewBinder<T extends AtMeMessageAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    // mContent is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
