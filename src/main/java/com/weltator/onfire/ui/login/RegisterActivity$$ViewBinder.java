/*
 * Binds RegisterActivity's annotated view fields and click handlers to the inflated layout, and
 * clears the fields again. bind fetches each id from source, casts it onto the target and adds
 * debounced listeners that forward clicks to the target's methods; unbind nulls the six fields it
 * stored.
 */
package com.weltator.onfire.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a missing id or a wrong view type fails with the quoted
   * description. The shared local view gets its listener before the next lookup reuses it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_left, "field 'mMenuLeft' and method 'onMenuLeftClick'");
    target.mMenuLeft = finder.castView(view, R.id.menu_left, "field 'mMenuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMenuLeftClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    target.mLayoutFakeToolbar = finder.castView(view, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    // tv_code is both stored as a field and wired to onGetCodeClick, so the countdown view can
    // also be tapped.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onGetCodeClick'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // tv_submit only gets a click listener and no field, so unbind leaves it out.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  /**
   * Nulls the six stored fields; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mMenuLeft = null;
    target.mLayoutFakeToolbar = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.mTvCode = null;
    target.mEtCode = null;
  }
}
