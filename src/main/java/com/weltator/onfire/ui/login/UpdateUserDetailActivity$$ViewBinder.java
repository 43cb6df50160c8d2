/*
 * Binds UpdateUserDetailActivity's views to its fields and click handlers with ButterKnife. bind
 * looks up each required view by id in the source and casts it into the matching field. For
 * menu_left, iv_avatar, tv_sex and tv_submit it also attaches a debouncing click listener that
 * calls the target's handler. unbind clears all eight view fields so the target no longer holds
 * any views.
 */
package com.weltator.onfire.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.IconTextView;

public class UpdateUserDetailActivity$$ViewBinder<T extends UpdateUserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is absent, so every id here must
    // exist in the layout that the activity inflated.
    view = finder.findRequiredView(source, R.id.menu_left, "field 'mMenuLeft' and method 'onBackClick'");
    target.mMenuLeft = finder.castView(view, R.id.menu_left, "field 'mMenuLeft'");
    // DebouncingOnClickListener ignores a repeat click until the main thread has handled the first
    // one. This keeps a quick double tap from opening two dialogs or calling onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackClick();
      }
    });
    target.mLayoutFakeToolbar = finder.castView((View) finder.findRequiredView(source, R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'"), R.id.layout_fake_toolbar, "field 'mLayoutFakeToolbar'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onAvatarClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAvatarClick();
      }
    });
    target.mEtName = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onSexClick'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSexClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mBtnSubmit' and method 'onSubmitClick'");
    target.mBtnSubmit = finder.castView(view, R.id.tv_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    target.mCityText = finder.castView((View) finder.findRequiredView(source, R.id.update_city, "field 'mCityText'"), R.id.update_city, "field 'mCityText'");
    target.mSignText = finder.castView((View) finder.findRequiredView(source, R.id.update_sign_info, "field 'mSignText'"), R.id.update_sign_info, "field 'mSignText'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mMenuLeft = null;
    target.mLayoutFakeToolbar = null;
    target.mIvAvatar = null;
    target.mEtName = null;
    target.mTvSex = null;
    target.mBtnSubmit = null;
    target.mCityText = null;
    target.mSignText = null;
  }
}
