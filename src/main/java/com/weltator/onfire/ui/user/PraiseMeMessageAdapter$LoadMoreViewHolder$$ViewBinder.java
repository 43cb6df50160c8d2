/*
 * Binds the load-more footer holder to its layout: bind looks up the progress bar, the label and
 * the clickable content area by id and casts the first two to their widget types, and unbind sets
 * all three fields back to null.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class PraiseMeMessageAdapter$LoadMoreViewHolder$$ViewBinder<T extends PraiseMeMessageAdapter.LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mProgressBar1 = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'"), R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mText1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'"), R.id.load_more_text, "field 'mText1'");
    // findRequiredView fails when the id is absent, so the footer layout must contain all three
    // ids.
    target.mContent = (View) finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
