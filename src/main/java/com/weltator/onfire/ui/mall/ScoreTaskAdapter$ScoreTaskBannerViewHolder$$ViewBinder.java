/*
 * ButterKnife view binder for the score task banner holder: it assigns the required banner image
 * view by id and clears it on unbind.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class ScoreTaskAdapter$ScoreTaskBannerViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.mall.ScoreTaskAdapter.ScoreTaskBannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mIvBanner = finder.castView((View) finder.findRequiredView(source, R.id.iv_task_banner, "field 'mIvBanner'"), R.id.iv_task_banner, "field 'mIvBanner'");
  }

  @Override public void unbind(T target) {
    target.mIvBanner = null;
  }
}
