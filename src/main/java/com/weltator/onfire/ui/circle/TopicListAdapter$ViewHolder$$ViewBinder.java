/*
 * Binds the thumbnail and name fields of a TopicListAdapter.ViewHolder from a row view, each as a
 * required lookup that fails when its id is absent. unbind nulls both fields so the holder drops
 * its views.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class TopicListAdapter$ViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.circle.TopicListAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_topic_list_item_img, "field 'mThumbImg'");
    target.mThumbImg = finder.castView(view, R.id.all_topic_list_item_img, "field 'mThumbImg'");
    view = finder.findRequiredView(source, R.id.all_topic_list_item_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.all_topic_list_item_name, "field 'mNameText'");
  }

  @Override
  public void unbind(T target) {
    target.mThumbImg = null;
    target.mNameText = null;
  }
}
