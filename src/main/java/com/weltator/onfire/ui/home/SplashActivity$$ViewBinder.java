/*
 * ButterKnife binder for SplashActivity. bind looks up the splash image and title views by id,
 * throws with the field name in the message when a required view is missing, and casts them into
 * the target's fields; unbind clears both fields.
 */
package com.weltator.onfire.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'mIvSplash'");
    target.mIvSplash = finder.castView(view, R.id.iv_splash, "field 'mIvSplash'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Clearing both fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.mIvSplash = null;
    target.mTvTitle = null;
  }
}
