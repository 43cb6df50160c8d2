/*
 * Fills an AtMeMessageAdapter.ViewHolder with the six views of one item row, and empties it again
 * on unbind. Each view is looked up by its id with findRequiredView, which fails with the quoted
 * field description if the inflated layout lacks that id. castView then converts the view to the
 * field's declared type, such as TextView, ViewGroup or AvatarAndSexLayout. The field names in the
 * description strings must match the holder's fields so that an error points at the right member.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.AvatarAndSexLayout;

public class AtMeMessageAdapter$ViewHolder$$ViewBinder<T extends AtMeMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The avatar field is a custom AvatarAndSexLayout, so the view with this id must be of that
    // type or the cast fails.
    view = finder.findRequiredView(source, R.id.attention_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.attention_avatar, "field 'mAvatar'");
  }

  /**
   * Clears the same six fields that bind set, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.nameTopicText = null;
    target.mContentText = null;
    target.mLinkContainer = null;
    target.mLinkText = null;
    target.mTimeText = null;
    target.mAvatar = null;
  }
}
