/*
 * Binds the three footer fields of the follower-list holder to views in its inflated layout, and
 * nulls them on unbind.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class SomeUserAttentionAdapter$LoadMoreViewHolder$$ViewBinder<T extends SomeUserAttentionAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, with a message naming the field, if the id is absent; castView also fails
    // if the widget has the wrong type. mContent is kept as a plain View.
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override
  public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
