/*
 * Binds and releases the three fields of LoadMoreViewHolder by view id. bind looks up the progress
 * bar, the text and the clickable content area in the source, and unbind clears them;
 * ButterKnife.bind on the holder reaches this class.
 */
package com.weltator.onfire.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AutoLoadAdapter$LoadMoreViewHolder$$ViewBinder<T extends AutoLoadAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    // Clearing the references lets the views be garbage-collected once the holder is no longer
    // bound.
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
