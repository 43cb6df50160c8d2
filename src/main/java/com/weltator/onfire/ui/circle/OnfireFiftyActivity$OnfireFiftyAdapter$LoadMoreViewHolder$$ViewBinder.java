/*
 * Fills the three footer fields of the load-more holder from a row view by resource id, and clears
 * them again on unbind. findRequiredView looks each id up in the source and fails with the quoted
 * field name when it is absent. castView narrows the result to the field's type.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class OnfireFiftyActivity$OnfireFiftyAdapter$LoadMoreViewHolder$$ViewBinder<T extends OnfireFiftyActivity.OnfireFiftyAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    // The content view is kept as a plain View, so it is stored without a cast.
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
