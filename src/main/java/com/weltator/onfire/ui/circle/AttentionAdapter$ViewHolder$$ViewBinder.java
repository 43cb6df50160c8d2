/*
 * Fills a feed-row holder by looking up each of its six views by id in the row view and casting it
 * to the field's declared type. ButterKnife.bind in the holder's constructor runs this once per
 * inflated row, and the holder is then reused through the view tag.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AttentionAdapter$ViewHolder$$ViewBinder<T extends AttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all six ids or binding throws with
    // a message naming the missing field.
    view = finder.findRequiredView(source, R.id.attention_name_topic, "field 'nameTopicText'");
    target.nameTopicText = finder.castView(view, R.id.attention_name_topic, "field 'nameTopicText'");
    view = finder.findRequiredView(source, R.id.attention_content, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.attention_content, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.attention_link_container, "field 'mLinkContainer'");
    target.mLinkContainer = finder.castView(view, R.id.attention_link_container, "field 'mLinkContainer'");
    view = finder.findRequiredView(source, R.id.attention_link, "field 'mLinkText'");
    target.mLinkText = finder.castView(view, R.id.attention_link, "field 'mLinkText'");
    view = finder.findRequiredView(source, R.id.attention_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.attention_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.attention_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.attention_avatar, "field 'mAvatar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the holder's references to the row's views.
    target.nameTopicText = null;
    target.mContentText = null;
    target.mLinkContainer = null;
    target.mLinkText = null;
    target.mTimeText = null;
    target.mAvatar = null;
  }
}
