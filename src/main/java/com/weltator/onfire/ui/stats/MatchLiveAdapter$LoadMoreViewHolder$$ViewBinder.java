/*
 * Connects a LoadMoreViewHolder to the pending footer layout for ButterKnife. bind looks up the
 * progress bar, the status text and the clickable container, and unbind clears the three fields.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class MatchLiveAdapter$LoadMoreViewHolder$$ViewBinder<T extends MatchLiveAdapter.LoadMoreViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = (ProgressBar) finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = (TextView) finder.castView(view, R.id.load_more_text, "field 'mText1'");
    // mContent is a plain View, so it is stored without a castView step; the adapter hangs its
    // retry click listener on it.
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
