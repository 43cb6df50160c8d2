/*
 * Fills the three fields of a praise-list footer holder from its inflated layout, and sets them
 * back to null on unbind.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class PraisePostUserListAdapter$LoadMoreViewHolder$$ViewBinder<T extends PraisePostUserListAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is missing from the layout,
    // and castView fails if the widget does not match the field's type; mContent is a plain View,
    // so it needs no cast.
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
