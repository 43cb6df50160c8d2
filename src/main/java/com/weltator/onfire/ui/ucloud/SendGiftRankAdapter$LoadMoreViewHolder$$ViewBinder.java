/*
 * Binds the footer row's progress bar, text and content view by id onto a LoadMoreViewHolder,
 * failing with the quoted field name if any of them is missing; unbind nulls all three.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class SendGiftRankAdapter$LoadMoreViewHolder$$ViewBinder<T extends SendGiftRankAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.<ProgressBar>castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.<TextView>castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    // The content view is kept as a plain View, so no cast is needed; the adapter uses it as the
    // footer's click target.
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
