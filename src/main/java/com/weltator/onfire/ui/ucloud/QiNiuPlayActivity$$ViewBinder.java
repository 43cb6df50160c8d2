/*
 * Binds the play activity's view fields for ButterKnife. bind looks up each of 21 required views
 * by id in the source, casts it to the field's type and stores it on the target; unbind sets the
 * same 21 fields back to null. ButterKnife.bind in the activity's onCreate runs bind once, after
 * the layout has been set.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * The type bound T lets this binder serve QiNiuPlayActivity and any subclass of it.
 */
public class QiNiuPlayActivity$$ViewBinder<T extends QiNiuPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, which is why the activity sets
   * its content view before binding; the quoted strings name the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each pair reuses view: the id is looked up, then cast to the field's declared type, so a
    // layout view of another class fails at this point.
    view = finder.findRequiredView(source, R.id.ucloud_video_icon, "field 'mVideoImage'");
    target.mVideoImage = finder.castView(view, R.id.ucloud_video_icon, "field 'mVideoImage'");
    view = finder.findRequiredView(source, R.id.ucloud_video_title, "field 'mVideoTitle'");
    target.mVideoTitle = finder.castView(view, R.id.ucloud_video_title, "field 'mVideoTitle'");
    view = finder.findRequiredView(source, R.id.ucloud_video_name, "field 'mVideoName'");
    target.mVideoName = finder.castView(view, R.id.ucloud_video_name, "field 'mVideoName'");
    view = finder.findRequiredView(source, R.id.ucloud_video_count, "field 'mVideoCount'");
    target.mVideoCount = finder.castView(view, R.id.ucloud_video_count, "field 'mVideoCount'");
    view = finder.findRequiredView(source, R.id.video_data_container, "field 'mDataContainer'");
    target.mDataContainer = finder.castView(view, R.id.video_data_container, "field 'mDataContainer'");
    // This is the comment input, which the chat button and the keyboard listener show and hide.
    view = finder.findRequiredView(source, R.id.ucloud_say, "field 'mSayText'");
    target.mSayText = finder.castView(view, R.id.ucloud_say, "field 'mSayText'");
    view = finder.findRequiredView(source, R.id.ucloud_comment_list, "field 'mCommentListView'");
    target.mCommentListView = finder.castView(view, R.id.ucloud_comment_list, "field 'mCommentListView'");
    view = finder.findRequiredView(source, R.id.reward_name, "field 'mRewardName'");
    target.mRewardName = finder.castView(view, R.id.reward_name, "field 'mRewardName'");
    view = finder.findRequiredView(source, R.id.reward_price, "field 'mRewardPrice'");
    target.mRewardPrice = finder.castView(view, R.id.reward_price, "field 'mRewardPrice'");
    view = finder.findRequiredView(source, R.id.reward_user_avatar, "field 'mReardAvatar'");
    target.mReardAvatar = finder.castView(view, R.id.reward_user_avatar, "field 'mReardAvatar'");
    // This is the gift type image in the reward banner; showRewardBanner loads an event's name
    // into it as a URI.
    view = finder.findRequiredView(source, R.id.qiniu_play_gift_type, "field 'mReardType'");
    target.mReardType = finder.castView(view, R.id.qiniu_play_gift_type, "field 'mReardType'");
    view = finder.findRequiredView(source, R.id.reward_container, "field 'mRewardContainer'");
    target.mRewardContainer = finder.castView(view, R.id.reward_container, "field 'mRewardContainer'");
    view = finder.findRequiredView(source, R.id.qi_niu_bottom_chat, "field 'mChatImg'");
    target.mChatImg = finder.castView(view, R.id.qi_niu_bottom_chat, "field 'mChatImg'");
    view = finder.findRequiredView(source, R.id.qi_niu_bottom_send_gift, "field 'mGiftImg'");
    target.mGiftImg = finder.castView(view, R.id.qi_niu_bottom_send_gift, "field 'mGiftImg'");
    view = finder.findRequiredView(source, R.id.qi_niu_bottom_close, "field 'mCloseImg'");
    target.mCloseImg = finder.castView(view, R.id.qi_niu_bottom_close, "field 'mCloseImg'");
    view = finder.findRequiredView(source, R.id.qi_niu_bottom_share, "field 'mShareImg'");
    target.mShareImg = finder.castView(view, R.id.qi_niu_bottom_share, "field 'mShareImg'");
    // The root must be an IMMListenerRelativeLayout because the activity registers its keyboard
    // state listener on it.
    view = finder.findRequiredView(source, R.id.qiniu_player_root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.qiniu_player_root, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.qi_niu_bottom_container, "field 'mBottomContainer'");
    target.mBottomContainer = finder.castView(view, R.id.qi_niu_bottom_container, "field 'mBottomContainer'");
    // This is the background image that PlayDetailCallback fills with the stream snapshot and the
    // info listener removes on first render.
    view = finder.findRequiredView(source, R.id.qiniu_play_backgroud, "field 'mBackGroundImg'");
    target.mBackGroundImg = finder.castView(view, R.id.qiniu_play_backgroud, "field 'mBackGroundImg'");
    view = finder.findRequiredView(source, R.id.rank_container, "field 'mToRankContainer'");
    target.mToRankContainer = finder.castView(view, R.id.rank_container, "field 'mToRankContainer'");
    view = finder.findRequiredView(source, R.id.rank_first_avatar, "field 'mRankFirstAvatar'");
    target.mRankFirstAvatar = finder.castView(view, R.id.rank_first_avatar, "field 'mRankFirstAvatar'");
  }

  /**
   * Clears the same fields set in bind; listeners already attached to those views stay on them.
   */
  @Override public void unbind(T target) {
    target.mVideoImage = null;
    target.mVideoTitle = null;
    target.mVideoName = null;
    target.mVideoCount = null;
    target.mDataContainer = null;
    target.mSayText = null;
    target.mCommentListView = null;
    target.mRewardName = null;
    target.mRewardPrice = null;
    target.mReardAvatar = null;
    target.mReardType = null;
    target.mRewardContainer = null;
    target.mChatImg = null;
    target.mGiftImg = null;
    target.mCloseImg = null;
    target.mShareImg = null;
    target.mRootView = null;
    target.mBottomContainer = null;
    target.mBackGroundImg = null;
    target.mToRankContainer = null;
    target.mRankFirstAvatar = null;
  }
}
