/*
 * Connects EmojiPickerView to its inflated layout: bind finds the required R.id.scrollLayout view
 * inside source, casts it and stores it in mScrollLayout, and unbind clears that field again.
 */
package com.weltator.onfire.emoji;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

// Generated code from Butter Knife. Do not modify!
public class EmojiPickerView$$ViewBinder<T extends com.weltator.onfire.emoji.EmojiPickerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollLayout, "field 'mScrollLayout'");
    target.mScrollLayout = finder.castView(view, R.id.scrollLayout, "field 'mScrollLayout'");
  }

  @Override public void unbind(T target) {
    target.mScrollLayout = null;
  }
}
