/*
 * Binds and releases the three views of a PraisePostAdapter load-more footer. bind looks each id
 * up under the given source, and findRequiredView fails with the quoted field name if the layout
 * lacks it; unbind clears the same fields.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class PraisePostAdapter$LoadMoreViewHolder$$ViewBinder<T extends PraisePostAdapter.LoadMoreViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    // mContent is declared as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
