/*
 * Binds SubscriptionActivity's news view field by resource id, failing if the layout lacks it, and
 * clears the field to null in unbind.
 */
package com.weltator.onfire.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class SubscriptionActivity$$ViewBinder<T extends com.weltator.onfire.ui.news.SubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_news_view, "field 'mTagNewsView'");
    target.mTagNewsView = finder.castView(view, R.id.tag_news_view, "field 'mTagNewsView'");
  }

  @Override public void unbind(T target) {
    target.mTagNewsView = null;
  }
}
