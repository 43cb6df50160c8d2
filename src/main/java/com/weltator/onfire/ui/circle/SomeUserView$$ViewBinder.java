/*
 * Binds SomeUserView's sixteen annotated fields for ButterKnife: bind looks up each view by id in
 * the source, casts it to the field's type and assigns it to the target. It also attaches
 * debounced click handlers that call onAttentionSomeUserClick and onClickBlack. unbind nulls the
 * same sixteen fields. Every lookup is required, so the inflated layout must contain each listed
 * id before bind runs; SomeUserView inflates its layout before calling ButterKnife.bind for that
 * reason.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class SomeUserView$$ViewBinder<T extends SomeUserView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup; it still holds the found view when a click
    // listener is attached right after a lookup.
    View view;
    // The description string names the field, so a missing or mistyped view produces an error that
    // says which field failed.
    view = finder.findRequiredView(source, R.id.iv_user_profile_bg, "field 'mBgDraweeView'");
    target.mBgDraweeView = finder.castView(view, R.id.iv_user_profile_bg, "field 'mBgDraweeView'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarDraweeView'");
    target.mAvatarDraweeView = finder.castView(view, R.id.iv_avatar, "field 'mAvatarDraweeView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.tv_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.tv_ming_yan, "field 'mMingYanText'");
    target.mMingYanText = finder.castView(view, R.id.tv_ming_yan, "field 'mMingYanText'");
    view = finder.findRequiredView(source, R.id.some_user_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.some_user_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.some_user_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.some_user_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.some_user_chat, "field 'mChatText'");
    target.mChatText = finder.castView(view, R.id.some_user_chat, "field 'mChatText'");
    // For this view the description also names the click method, because the same view receives
    // both a field and a listener.
    view = finder.findRequiredView(source, R.id.some_user_attention, "field 'mAttentionText' and method 'onAttentionSomeUserClick'");
    target.mAttentionText = finder.castView(view, R.id.some_user_attention, "field 'mAttentionText'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttentionSomeUserClick();
      }
    });
    view = finder.findRequiredView(source, R.id.some_user_city, "field 'mCityText'");
    target.mCityText = finder.castView(view, R.id.some_user_city, "field 'mCityText'");
    view = finder.findRequiredView(source, R.id.some_user_left, "field 'mCloseText'");
    target.mCloseText = finder.castView(view, R.id.some_user_left, "field 'mCloseText'");
    view = finder.findRequiredView(source, R.id.some_user_bottom_container, "field 'mBottomContainer'");
    target.mBottomContainer = finder.castView(view, R.id.some_user_bottom_container, "field 'mBottomContainer'");
    view = finder.findRequiredView(source, R.id.some_user_vtype, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.some_user_vtype, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.some_user_black, "field 'mBlackText' and method 'onClickBlack'");
    target.mBlackText = finder.castView(view, R.id.some_user_black, "field 'mBlackText'");
    // The same debounced wiring for the block view, forwarding to onClickBlack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'mJoinTimeText'");
    target.mJoinTimeText = finder.castView(view, R.id.tv_join_time, "field 'mJoinTimeText'");
    view = finder.findRequiredView(source, R.id.some_user_onfire_rank_img, "field 'mRankImg'");
    target.mRankImg = finder.castView(view, R.id.some_user_onfire_rank_img, "field 'mRankImg'");
    view = finder.findRequiredView(source, R.id.some_user_onfire_rank_txt, "field 'mRankText'");
    target.mRankText = finder.castView(view, R.id.some_user_onfire_rank_txt, "field 'mRankText'");
  }

  /**
   * Nulls every field bound above so the target no longer holds the views; the listeners set in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mBgDraweeView = null;
    target.mAvatarDraweeView = null;
    target.mNameText = null;
    target.mMingYanText = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mChatText = null;
    target.mAttentionText = null;
    target.mCityText = null;
    target.mCloseText = null;
    target.mBottomContainer = null;
    target.mImageView = null;
    target.mBlackText = null;
    target.mJoinTimeText = null;
    target.mRankImg = null;
    target.mRankText = null;
  }
}
