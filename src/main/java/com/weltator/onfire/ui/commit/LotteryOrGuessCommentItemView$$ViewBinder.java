/*
 * Connects each widget of an inflated comment row to the matching field of a
 * LotteryOrGuessCommentItemView, wires two click handlers, and clears those fields again on
 * unbind. bind looks up each view by id through the Finder, which throws if the view is absent. It
 * then casts the view to the field's type and assigns it. The description string passed with each
 * lookup names the field or method, so a failure message points at the exact binding that broke.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class LotteryOrGuessCommentItemView$$ViewBinder<T extends LotteryOrGuessCommentItemView> implements ButterKnife.ViewBinder<T> {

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
    // The tv_link view is both stored as mTvLink and given a click handler, so its description
    // names the field and onLinkClick together.
    view = finder.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onLinkClick'");
    target.mTvLink = finder.castView(view, R.id.tv_link, "field 'mTvLink'");
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call
    // onLinkClick twice.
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
    // layout_like gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.layout_like, "method 'onLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
  }

  /**
   * Nulls the fifteen fields assigned in bind so the target no longer holds the row's views; the
   * click listeners set on those views are left in place.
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
  }
}
