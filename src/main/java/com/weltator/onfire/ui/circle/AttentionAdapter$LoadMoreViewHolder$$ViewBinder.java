/*
 * Fills the load-more footer holder from its row view. The progress bar and text are cast to their
 * field types, while the clickable content is kept as a plain View. Unbind nulls all three so the
 * holder no longer refers to the row.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AttentionAdapter$LoadMoreViewHolder$$ViewBinder<T extends AttentionAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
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
