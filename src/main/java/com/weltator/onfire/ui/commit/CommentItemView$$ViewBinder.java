/*
 * Connects each view field of a CommentItemView to its layout id and attaches two debounced click
 * handlers, then clears those fields again on unbind. bind looks up each view with
 * findRequiredView, casts it to the field's type and stores it on the target. unbind nulls the
 * same sixteen fields, so the row stops holding references to its views.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class CommentItemView$$ViewBinder<T extends CommentItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that the finder searches for ids. CommentItemView passes itself through
   * ButterKnife.bind(this). Each quoted description names the field in the error that
   * findRequiredView raises when the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'mTvParentName'");
    target.mTvParentName = finder.castView(view, R.id.tv_parent_name, "field 'mTvParentName'");
    view = finder.findRequiredView(source, R.id.tv_parent_content, "field 'mTvParentContent'");
    target.mTvParentContent = finder.castView(view, R.id.tv_parent_content, "field 'mTvParentContent'");
    view = finder.findRequiredView(source, R.id.layout_replay, "field 'mLayoutReplay'");
    target.mLayoutReplay = finder.castView(view, R.id.layout_replay, "field 'mLayoutReplay'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_like, "field 'mTvLike'");
    target.mTvLike = finder.castView(view, R.id.tv_like, "field 'mTvLike'");
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mTvHeader'");
    target.mTvHeader = finder.castView(view, R.id.tv_header, "field 'mTvHeader'");
    view = finder.findRequiredView(source, R.id.iv_header_divder, "field 'mIvHeaderDivder'");
    target.mIvHeaderDivder = finder.castView(view, R.id.iv_header_divder, "field 'mIvHeaderDivder'");
    // tv_link is both stored in a field and given a click handler, so its description names the
    // field and the method together.
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onLinkClick'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    // DebouncingOnClickListener ignores a rapid second tap after one is handled, so a double tap
    // does not open the article twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLinkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_like, "field 'mIconTextView'");
    target.mIconTextView = finder.castView(view, R.id.icon_like, "field 'mIconTextView'");
    view = finder.findRequiredView(source, R.id.comment_image, "field 'mCommentImage'");
    target.mCommentImage = finder.castView(view, R.id.comment_image, "field 'mCommentImage'");
    view = finder.findRequiredView(source, R.id.comment_is_black, "field 'mIsBlackText'");
    target.mIsBlackText = finder.castView(view, R.id.comment_is_black, "field 'mIsBlackText'");
    view = finder.findRequiredView(source, R.id.comment_tag, "field 'mUserTag'");
    target.mUserTag = finder.castView(view, R.id.comment_tag, "field 'mUserTag'");
    view = finder.findRequiredView(source, R.id.onfire_rank, "field 'mOnfireRankImg'");
    target.mOnfireRankImg = finder.castView(view, R.id.onfire_rank, "field 'mOnfireRankImg'");
    // layout_like has only a handler and no field. The tap lands on the whole container, while
    // onLikeClick animates icon_like inside it.
    view = finder.findRequiredView(source, R.id.layout_like, "method 'onLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
  }

  /**
   * Clears exactly the fields that bind set. The target must be bound again before any of those
   * fields is read.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvParentName = null;
    target.mTvParentContent = null;
    target.mLayoutReplay = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvLike = null;
    target.mTvHeader = null;
    target.mIvHeaderDivder = null;
    target.mTvLink = null;
    target.mIconTextView = null;
    target.mCommentImage = null;
    target.mIsBlackText = null;
    target.mUserTag = null;
    target.mOnfireRankImg = null;
  }
}
