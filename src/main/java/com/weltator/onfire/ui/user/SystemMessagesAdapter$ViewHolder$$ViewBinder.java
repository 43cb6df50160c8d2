/*
 * Binds the content and time text views of a SystemMessagesAdapter row. findRequiredView fails,
 * naming the field, when an id is missing, castView casts to the field type, and unbind nulls both
 * fields.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class SystemMessagesAdapter$ViewHolder$$ViewBinder<T extends SystemMessagesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
