/*
 * Connects SettingActivity's view fields and click handlers to its layout. bind looks up each view
 * by id in source through the finder and casts it into the matching field of target. Five of those
 * views also get a debounced click listener that calls the target's handler, and the update view
 * gets only a listener and no field. unbind sets every bound field back to null so the views can
 * be released.
 */
package com.weltator.onfire.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

/**
 * T is bounded by SettingActivity so the binder can write its package-private fields and call its
 * handler methods directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners capture it and call its handlers later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its error when the id is absent, so
    // every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.layout_cache, "field 'mCleanCache' and method 'onCleanCacheClick'");
    // castView checks the view against the field's type, again naming the field in the error if it
    // doesn't match.
    target.mCleanCache = finder.castView(view, R.id.layout_cache, "field 'mCleanCache'");
    // A debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a quick double tap runs onCleanCacheClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCleanCacheClick();
      }
    });
    // The views from here to mToggleSys only need their fields; the toggles get their listeners in
    // SettingActivity.onCreate.
    view = finder.findRequiredView(source, R.id.tv_cache_title, "field 'mTvCacheTitle'");
    target.mTvCacheTitle = finder.castView(view, R.id.tv_cache_title, "field 'mTvCacheTitle'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
    target.mTvCacheSize = finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_font_title, "field 'mTvFontTitle'");
    target.mTvFontTitle = finder.castView(view, R.id.tv_font_title, "field 'mTvFontTitle'");
    view = finder.findRequiredView(source, R.id.tv_net_title, "field 'mTvNetTitle'");
    target.mTvNetTitle = finder.castView(view, R.id.tv_net_title, "field 'mTvNetTitle'");
    view = finder.findRequiredView(source, R.id.tv_night_title, "field 'mTvNightTitle'");
    target.mTvNightTitle = finder.castView(view, R.id.tv_night_title, "field 'mTvNightTitle'");
    view = finder.findRequiredView(source, R.id.toggle_net, "field 'mToggleNet'");
    target.mToggleNet = finder.castView(view, R.id.toggle_net, "field 'mToggleNet'");
    view = finder.findRequiredView(source, R.id.toggle_night, "field 'mToggleNight'");
    target.mToggleNight = finder.castView(view, R.id.toggle_night, "field 'mToggleNight'");
    view = finder.findRequiredView(source, R.id.toggle_push, "field 'mTogglePush'");
    target.mTogglePush = finder.castView(view, R.id.toggle_push, "field 'mTogglePush'");
    view = finder.findRequiredView(source, R.id.toggle_chat, "field 'mToggleChat'");
    target.mToggleChat = finder.castView(view, R.id.toggle_chat, "field 'mToggleChat'");
    view = finder.findRequiredView(source, R.id.toggle_fans, "field 'mToggleFans'");
    target.mToggleFans = finder.castView(view, R.id.toggle_fans, "field 'mToggleFans'");
    view = finder.findRequiredView(source, R.id.toggle_at, "field 'mToggleAt'");
    target.mToggleAt = finder.castView(view, R.id.toggle_at, "field 'mToggleAt'");
    view = finder.findRequiredView(source, R.id.toggle_reply, "field 'mToggleReply'");
    target.mToggleReply = finder.castView(view, R.id.toggle_reply, "field 'mToggleReply'");
    view = finder.findRequiredView(source, R.id.toggle_praise, "field 'mTogglePraise'");
    target.mTogglePraise = finder.castView(view, R.id.toggle_praise, "field 'mTogglePraise'");
    view = finder.findRequiredView(source, R.id.toggle_system, "field 'mToggleSys'");
    target.mToggleSys = finder.castView(view, R.id.toggle_system, "field 'mToggleSys'");
    // Each font-size label runs its own handler, which picks size 0, 1 or 2 in SettingActivity.
    view = finder.findRequiredView(source, R.id.tv_font_small, "field 'mTvFontSmall' and method 'onFontSmallClick'");
    target.mTvFontSmall = finder.castView(view, R.id.tv_font_small, "field 'mTvFontSmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFontSmallClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_font_middle, "field 'mTvFontMiddle' and method 'onFontMiddleClick'");
    target.mTvFontMiddle = finder.castView(view, R.id.tv_font_middle, "field 'mTvFontMiddle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFontMiddleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_font_large, "field 'mTvFontLarge' and method 'onFontLargeClick'");
    target.mTvFontLarge = finder.castView(view, R.id.tv_font_large, "field 'mTvFontLarge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFontLargeClick();
      }
    });
    // The logout field and its handler share one view; the handler itself decides between login
    // and logout.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mBtnLogout' and method 'onLoginLogoutClick'");
    target.mBtnLogout = finder.castView(view, R.id.tv_logout, "field 'mBtnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginLogoutClick();
      }
    });
    // The update row has no field, so only the listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.update, "method 'onUpdateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  /**
   * Fields are cleared in the order bind set them; the listeners added in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.mCleanCache = null;
    target.mTvCacheTitle = null;
    target.mTvCacheSize = null;
    target.mTvFontTitle = null;
    target.mTvNetTitle = null;
    target.mTvNightTitle = null;
    target.mToggleNet = null;
    target.mToggleNight = null;
    target.mTogglePush = null;
    target.mToggleChat = null;
    target.mToggleFans = null;
    target.mToggleAt = null;
    target.mToggleReply = null;
    target.mTogglePraise = null;
    target.mToggleSys = null;
    target.mTvFontSmall = null;
    target.mTvFontMiddle = null;
    target.mTvFontLarge = null;
    target.mBtnLogout = null;
  }
}
