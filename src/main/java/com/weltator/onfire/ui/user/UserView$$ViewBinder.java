/*
 * Wires a UserView to its inflated layout. bind looks up each id under source through the Finder,
 * stores the view in the matching target field when there is one, and sets a click listener that
 * calls the matching target method when there is one. Some ids get both, some only a field, and
 * some only a listener. unbind clears the same seventeen fields and nothing else. bind must run
 * after the layout exists, since every lookup is required.
 */
package com.weltator.onfire.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * T extends UserView so the binder can reach the package-private fields and handler methods
 * directly, which means it must stay in the same package.
 */
public class UserView$$ViewBinder<T extends UserView> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups top to bottom. If an id is missing, findRequiredView fails: later fields stay
   * unset while earlier ones keep their values. The string passed with each id only names what
   * needed it, for that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every id, and each block reads it right after its own lookup, so the order of
    // lookup, cast and listener inside a block must be kept.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_profile_bg, "field 'mIvUserProfileBg' and method 'onUserBgClick'");
    // castView converts to the declared field type, here SimpleDraweeView, so a layout view of
    // another type fails at this point.
    target.mIvUserProfileBg = finder.castView(view, R.id.iv_user_profile_bg, "field 'mIvUserProfileBg'");
    // The listener goes on the same view just stored in the field, so the field and the click
    // target are one object.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it through a post to the view. A second tap before that post runs, on this or
        // any other bound view, is dropped.
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is not passed on, because the UserView handlers take no arguments.
          target.onUserBgClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onAvatarClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAvatarClick();
        }
      });
    // tv_name is only stored, with no click handler.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.my_task, "field 'mMyTask' and method 'onTaskClick'");
    target.mMyTask = finder.castView(view, R.id.my_task, "field 'mMyTask'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTaskClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_gold_shop, "field 'mGoldShop' and method 'onMyGoldShopClick'");
    target.mGoldShop = finder.castView(view, R.id.my_gold_shop, "field 'mGoldShop'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMyGoldShopClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_guess, "field 'mGuessNote' and method 'onGuessNoteClick'");
    target.mGuessNote = finder.castView(view, R.id.my_guess, "field 'mGuessNote'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onGuessNoteClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_message, "field 'mMyMessage' and method 'onMyMessageClick'");
    target.mMyMessage = finder.castView(view, R.id.my_message, "field 'mMyMessage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMyMessageClick();
        }
      });
    // The four count texts and two red-point images below are field-only; UserView fills them when
    // its stored counts change.
    view = finder.findRequiredView(source, R.id.user_post_count_text, "field 'mPostCountText'");
    target.mPostCountText = finder.castView(view, R.id.user_post_count_text, "field 'mPostCountText'");
    view = finder.findRequiredView(source, R.id.user_chat_count_text, "field 'mChatCountText'");
    target.mChatCountText = finder.castView(view, R.id.user_chat_count_text, "field 'mChatCountText'");
    view = finder.findRequiredView(source, R.id.user_fans_count_text, "field 'mFansCountText'");
    target.mFansCountText = finder.castView(view, R.id.user_fans_count_text, "field 'mFansCountText'");
    view = finder.findRequiredView(source, R.id.user_attention_count, "field 'mAttentionCountText'");
    target.mAttentionCountText = finder.castView(view, R.id.user_attention_count, "field 'mAttentionCountText'");
    view = finder.findRequiredView(source, R.id.user_red_point, "field 'mFansRedPointImage'");
    target.mFansRedPointImage = finder.castView(view, R.id.user_red_point, "field 'mFansRedPointImage'");
    view = finder.findRequiredView(source, R.id.user_chat_red_point, "field 'mChatRedPointImage'");
    target.mChatRedPointImage = finder.castView(view, R.id.user_chat_red_point, "field 'mChatRedPointImage'");
    view = finder.findRequiredView(source, R.id.user_intro, "field 'mIntroText'");
    target.mIntroText = finder.castView(view, R.id.user_intro, "field 'mIntroText'");
    view = finder.findRequiredView(source, R.id.my_order, "field 'mMyOrderText' and method 'onMyOrderClick'");
    target.mMyOrderText = finder.castView(view, R.id.my_order, "field 'mMyOrderText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMyOrderClick();
        }
      });
    // layout_share is stored under mShareText and cast to that field's declared type, LinearItem.
    view = finder.findRequiredView(source, R.id.layout_share, "field 'mShareText' and method 'onShareClick'");
    target.mShareText = finder.castView(view, R.id.layout_share, "field 'mShareText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShareClick();
        }
      });
    // nightView is declared as plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.user_night, "field 'nightView'");
    target.nightView = view;
    // From here on each id has a handler but no field, so the view is used only to attach the
    // listener and is then dropped.
    view = finder.findRequiredView(source, R.id.onfire_mall, "method 'onOnFireMallClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onOnFireMallClick();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_report, "method 'onReportClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onReportClick();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_about, "method 'onAboutClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAboutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_favor, "method 'onFavorClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFavorClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_chat, "method 'onChatClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onChatClick();
        }
      });
    view = finder.findRequiredView(source, R.id.my_subscription, "method 'onSubscriptionClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSubscriptionClick();
        }
      });
    view = finder.findRequiredView(source, R.id.menu_setting, "method 'onSettingClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSettingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.user_publish_post, "method 'onPublishPost'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPublishPost();
        }
      });
    view = finder.findRequiredView(source, R.id.user_attention, "method 'onUserAttention'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserAttention();
        }
      });
    view = finder.findRequiredView(source, R.id.user_fans, "method 'onUserFans'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserFans();
        }
      });
  }

  /**
   * Nulls every field that bind set, in the same order, so the target no longer holds the views.
   * The listeners set in bind, and the target reference each one captured, stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvUserProfileBg = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mMyTask = null;
    target.mGoldShop = null;
    target.mGuessNote = null;
    target.mMyMessage = null;
    target.mPostCountText = null;
    target.mChatCountText = null;
    target.mFansCountText = null;
    target.mAttentionCountText = null;
    target.mFansRedPointImage = null;
    target.mChatRedPointImage = null;
    target.mIntroText = null;
    target.mMyOrderText = null;
    target.mShareText = null;
    target.nightView = null;
  }
}
