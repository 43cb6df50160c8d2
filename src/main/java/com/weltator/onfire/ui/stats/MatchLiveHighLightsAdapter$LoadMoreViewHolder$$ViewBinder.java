/*
 * Connects the load-more footer's progress bar, label and clickable container to the footer
 * holder's fields and nulls them on unbind; it runs from the holder's constructor through
 * ButterKnife.bind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class MatchLiveHighLightsAdapter$LoadMoreViewHolder$$ViewBinder<T extends MatchLiveHighLightsAdapter.LoadMoreViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    // No castView is needed here because the target field is typed as a plain View.
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
