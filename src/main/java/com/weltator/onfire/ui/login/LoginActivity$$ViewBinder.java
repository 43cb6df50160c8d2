/*
 * Binds the login screen's annotated view fields and click handlers to the inflated layout, and
 * clears those fields again. bind looks up each view id in source through the Finder, casts it and
 * stores it on the target. Where a click handler exists, it attaches a debounced listener that
 * forwards the click to the matching target method. unbind is meant to follow bind and nulls the
 * fields that bind stored.
 */
package com.weltator.onfire.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted text names the field or method that
   * needed it; castView reports a wrong view type the same way. The single local view is reused
   * for every lookup, so each listener is attached before the next lookup replaces it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_left, "field 'mMenuLeft' and method 'onMenuLeftClick'");
    target.mMenuLeft = finder.castView(view, R.id.menu_left, "field 'mMenuLeft'");
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables clicks, so
    // a quick double tap calls onMenuLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "field 'mMenuRight' and method 'onMenuRightClick'");
    target.mMenuRight = finder.castView(view, R.id.menu_right, "field 'mMenuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuRightClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    target.mLayoutFakeToolbar = finder.castView(view, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = finder.castView(view, R.id.tv_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weibo, "field 'mIvWeibo' and method 'onWeiboLoginClick'");
    target.mIvWeibo = finder.castView(view, R.id.iv_weibo, "field 'mIvWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeiboLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin' and method 'onWeixinLoginClick'");
    target.mIvWeixin = finder.castView(view, R.id.iv_weixin, "field 'mIvWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWeixinLoginClick();
      }
    });
    // tv_reset_password and iv_qq only get click listeners and have no target field, so nothing is
    // stored for them and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.tv_reset_password, "method 'onResetPasswordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onResetPasswordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_qq, "method 'onQQLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQQLoginClick();
      }
    });
  }

  /**
   * Nulls the eight fields that bind stored so the target stops holding those views; the listeners
   * attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mMenuLeft = null;
    target.mMenuRight = null;
    target.mLayoutFakeToolbar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mBtnSubmit = null;
    target.mIvWeibo = null;
    target.mIvWeixin = null;
  }
}
