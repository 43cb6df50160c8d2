/*
 * Connects each annotated view field of a PostCommentViewItem to the child view with the matching
 * id, and later clears those fields. ButterKnife.bind calls bind once the item's layout has been
 * inflated. Each of the nineteen fields is filled by looking its id up in source and casting the
 * result to the field's declared type. unbind is the counterpart: it sets the same nineteen fields
 * back to null.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * The type bound T lets this binder serve any subclass of PostCommentViewItem, because every
 * assignment goes through fields declared on the base class.
 */
public class PostCommentViewItem$$ViewBinder<T extends PostCommentViewItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups abort the whole bind as soon as one id is missing from source. A layout that
   * drops any of these ids therefore fails when the item is built instead of leaving a null field.
   * The quoted field name is used in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the cast result is stored on target.
    View view;
    view = finder.findRequiredView(source, R.id.user_reply_avatar, "field 'mAvatarDraweeView'");
    target.mAvatarDraweeView = finder.castView(view, R.id.user_reply_avatar, "field 'mAvatarDraweeView'");
    view = finder.findRequiredView(source, R.id.user_reply_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.user_reply_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.user_reply_time, "field 'mTimeText'");
    target.mTimeText = finder.castView(view, R.id.user_reply_time, "field 'mTimeText'");
    view = finder.findRequiredView(source, R.id.user_reply_content, "field 'mContentText'");
    target.mContentText = finder.castView(view, R.id.user_reply_content, "field 'mContentText'");
    view = finder.findRequiredView(source, R.id.user_reply_parent_name, "field 'mParentNameText'");
    target.mParentNameText = finder.castView(view, R.id.user_reply_parent_name, "field 'mParentNameText'");
    view = finder.findRequiredView(source, R.id.user_reply_parent_content, "field 'mParentContentText'");
    target.mParentContentText = finder.castView(view, R.id.user_reply_parent_content, "field 'mParentContentText'");
    view = finder.findRequiredView(source, R.id.user_replay_parent_container, "field 'mParentContainer'");
    target.mParentContainer = finder.castView(view, R.id.user_replay_parent_container, "field 'mParentContainer'");
    view = finder.findRequiredView(source, R.id.post_comment_like_count, "field 'mPraiseCount'");
    target.mPraiseCount = finder.castView(view, R.id.post_comment_like_count, "field 'mPraiseCount'");
    view = finder.findRequiredView(source, R.id.post_comment_icon_like, "field 'mLikeIcon'");
    target.mLikeIcon = finder.castView(view, R.id.post_comment_icon_like, "field 'mLikeIcon'");
    // The praise container is the view with id post_comment_like, separate from the count and icon
    // ids. bindComment attaches the praise click handler to this container, not to the icon.
    view = finder.findRequiredView(source, R.id.post_comment_like, "field 'mPraiseContainer'");
    target.mPraiseContainer = finder.castView(view, R.id.post_comment_like, "field 'mPraiseContainer'");
    view = finder.findRequiredView(source, R.id.comment_tag, "field 'mUserTagText'");
    target.mUserTagText = finder.castView(view, R.id.comment_tag, "field 'mUserTagText'");
    view = finder.findRequiredView(source, R.id.post_louzhu, "field 'mLouzhuText'");
    target.mLouzhuText = finder.castView(view, R.id.post_louzhu, "field 'mLouzhuText'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.tv_header, "field 'mHeaderText'");
    view = finder.findRequiredView(source, R.id.iv_header_divder, "field 'mHeaderDividerImage'");
    target.mHeaderDividerImage = finder.castView(view, R.id.iv_header_divder, "field 'mHeaderDividerImage'");
    view = finder.findRequiredView(source, R.id.post_comment_header_container, "field 'mHeaderContainer'");
    target.mHeaderContainer = finder.castView(view, R.id.post_comment_header_container, "field 'mHeaderContainer'");
    view = finder.findRequiredView(source, R.id.user_reply_follow, "field 'mFollowText'");
    target.mFollowText = finder.castView(view, R.id.user_reply_follow, "field 'mFollowText'");
    view = finder.findRequiredView(source, R.id.post_common_order, "field 'mOrderText'");
    target.mOrderText = finder.castView(view, R.id.post_common_order, "field 'mOrderText'");
    view = finder.findRequiredView(source, R.id.post_comment_image, "field 'mCommentImage'");
    target.mCommentImage = finder.castView(view, R.id.post_comment_image, "field 'mCommentImage'");
    // Adding a field means adding a matching lookup pair here and a null assignment in unbind.
    // Otherwise the field stays null after bind or keeps its view after unbind.
    view = finder.findRequiredView(source, R.id.onfire_rank, "field 'mOnfireRankImg'");
    target.mOnfireRankImg = finder.castView(view, R.id.onfire_rank, "field 'mOnfireRankImg'");
  }
  /**
   * This only clears the fields; listeners and state already set on those views are left as they
   * are. Any bindComment or bindHeader call on the same target after this would hit null fields.
   */
  @Override public void unbind(T target) {
    target.mAvatarDraweeView = null;
    target.mNameText = null;
    target.mTimeText = null;
    target.mContentText = null;
    target.mParentNameText = null;
    target.mParentContentText = null;
    target.mParentContainer = null;
    target.mPraiseCount = null;
    target.mLikeIcon = null;
    target.mPraiseContainer = null;
    target.mUserTagText = null;
    target.mLouzhuText = null;
    target.mHeaderText = null;
    target.mHeaderDividerImage = null;
    target.mHeaderContainer = null;
    target.mFollowText = null;
    target.mOrderText = null;
    target.mCommentImage = null;
    target.mOnfireRankImg = null;
  }
}
