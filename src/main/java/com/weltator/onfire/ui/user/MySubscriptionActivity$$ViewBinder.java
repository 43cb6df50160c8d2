/*
 * Binds list_view and layout_empty of MySubscriptionActivity into mListView and mLayoutEmpty,
 * failing if either id is absent from the layout; unbind nulls both. No listeners are attached
 * here; the activity sets them itself after binding.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class MySubscriptionActivity$$ViewBinder<T extends MySubscriptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mLayoutEmpty = null;
  }
}
