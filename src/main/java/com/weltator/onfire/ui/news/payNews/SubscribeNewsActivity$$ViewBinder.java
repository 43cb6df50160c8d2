/*
 * Connects SubscribeNewsActivity's view fields to its layout. bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target; unbind sets the same twelve
 * fields back to null. ButterKnife.bind(this) in onCreate runs bind, so every field is set before
 * loadPayInfo's callback reaches bindPayInfo.
 */
package com.weltator.onfire.ui.news.payNews;

import android.view.View;

import com.weltator.onfire.R;

public class SubscribeNewsActivity$$ViewBinder<T extends com.weltator.onfire.ui.news.payNews.SubscribeNewsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The string in each call names the field and is used only to build the error message when the
   * view is missing or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null. A layout lacking any of these ids
    // therefore fails at bind time, not later with a NullPointerException.
    view = finder.findRequiredView(source, R.id.pay_avatar, "field 'mAvatarImg'");
    target.mAvatarImg = finder.castView(view, R.id.pay_avatar, "field 'mAvatarImg'");
    view = finder.findRequiredView(source, R.id.pay_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.pay_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.pay_introduce, "field 'mIntroduceText'");
    target.mIntroduceText = finder.castView(view, R.id.pay_introduce, "field 'mIntroduceText'");
    view = finder.findRequiredView(source, R.id.pay_person_count, "field 'mPersonCountText'");
    target.mPersonCountText = finder.castView(view, R.id.pay_person_count, "field 'mPersonCountText'");
    view = finder.findRequiredView(source, R.id.article_title, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.article_title, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.article_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.article_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.article_content, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.article_content, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.start_read, "field 'mStartReadText'");
    target.mStartReadText = finder.castView(view, R.id.start_read, "field 'mStartReadText'");
    view = finder.findRequiredView(source, R.id.pay_author_container, "field 'mPayAuthorContainer'");
    target.mPayAuthorContainer = finder.castView(view, R.id.pay_author_container, "field 'mPayAuthorContainer'");
    // The field name differs from the id here, and only the id has to match the layout.
    view = finder.findRequiredView(source, R.id.hot_post_praise_image_container, "field 'mAvatarContainer'");
    target.mAvatarContainer = finder.castView(view, R.id.hot_post_praise_image_container, "field 'mAvatarContainer'");
    view = finder.findRequiredView(source, R.id.article_read_count, "field 'mReadCountText'");
    target.mReadCountText = finder.castView(view, R.id.article_read_count, "field 'mReadCountText'");
    view = finder.findRequiredView(source, R.id.article_read_notice, "field 'mReadNoticeText'");
    target.mReadNoticeText = finder.castView(view, R.id.article_read_notice, "field 'mReadNoticeText'");
  }

  /**
   * Only the activity's references are cleared; the views themselves and anything set on them are
   * left untouched.
   */
  @Override public void unbind(T target) {
    target.mAvatarImg = null;
    target.mNameText = null;
    target.mIntroduceText = null;
    target.mPersonCountText = null;
    target.mTitleText = null;
    target.mTimeText = null;
    target.mContentText = null;
    target.mStartReadText = null;
    target.mPayAuthorContainer = null;
    target.mAvatarContainer = null;
    target.mReadCountText = null;
    target.mReadNoticeText = null;
  }
}
