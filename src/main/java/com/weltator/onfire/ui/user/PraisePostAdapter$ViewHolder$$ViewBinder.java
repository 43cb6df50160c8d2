/*
 * Binds the seven views of one PraisePostAdapter row onto its ViewHolder and clears them again on
 * unbind. Each field goes through the same two steps. findRequiredView finds the id under source
 * and fails, naming the field, when it is absent. castView then casts the view to the field's
 * declared type, so a layout that has a different view class at that id fails here rather than
 * later in getView. The fields do not depend on each other, so their order does not matter.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.weltator.onfire.R;

public class PraisePostAdapter$ViewHolder$$ViewBinder<T extends PraisePostAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.praise_info, "field 'mPraiseInfoText'");
    target.mPraiseInfoText = finder.castView(view, R.id.praise_info, "field 'mPraiseInfoText'");
    view = finder.findRequiredView(source, R.id.attention_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.attention_avatar, "field 'mAvatar'");
  }

  /**
   * Drops the holder's references to every bound view.
   */
  @Override public void unbind(T target) {
    target.nameTopicText = null;
    target.mContentText = null;
    target.mLinkContainer = null;
    target.mLinkText = null;
    target.mTimeText = null;
    target.mPraiseInfoText = null;
    target.mAvatar = null;
  }
}
