/*
 * Binds the progress bar, status text and clickable content area of the load-more row into its
 * holder, each looked up by id, and clears all three on unbind.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class BaseNewsListAdapter$LoadMoreViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.news.BaseNewsListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    // The content field is typed as a plain View, so the found view is stored without a cast.
    target.mContent = view;
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
