/*
 * Connects a praise-message row holder to the views of its row layout. bind resolves each of the
 * six ids against the source view, fails if one is absent, and casts it to the field's type, such
 * as the avatar widget or the link's container group. unbind sets every field back to null. The
 * adapter's holder constructor triggers bind once per inflated row, and getView then writes text,
 * visibility and click handlers into these fields.
 */
package com.weltator.onfire.ui.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.AvatarAndSexLayout;

public class PraiseMeMessageAdapter$ViewHolder$$ViewBinder<T extends PraiseMeMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.nameTopicText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.attention_name_topic, "field 'nameTopicText'"), R.id.attention_name_topic, "field 'nameTopicText'");
    target.mContentText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.attention_content, "field 'mContentText'"), R.id.attention_content, "field 'mContentText'");
    target.mLinkContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.attention_link_container, "field 'mLinkContainer'"), R.id.attention_link_container, "field 'mLinkContainer'");
    target.mLinkText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.attention_link, "field 'mLinkText'"), R.id.attention_link, "field 'mLinkText'");
    target.mTimeText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.attention_time, "field 'mTimeText'"), R.id.attention_time, "field 'mTimeText'");
    target.mAvatar = (AvatarAndSexLayout) finder.castView((View) finder.findRequiredView(source, R.id.attention_avatar, "field 'mAvatar'"), R.id.attention_avatar, "field 'mAvatar'");
  }

  /**
   * Clearing the fields lets the row's views be released even while the holder object stays
   * reachable.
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
