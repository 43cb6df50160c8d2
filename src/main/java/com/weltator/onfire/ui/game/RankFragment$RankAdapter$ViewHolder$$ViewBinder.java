/*
 * Fills one list row's ViewHolder with its views: the row container, rank number, name, score,
 * main avatar, and a container with five lineup avatars. RankAdapter.getView creates a holder only
 * for a newly inflated row and keeps it in the view's tag, so these lookups run once per row view,
 * not once per item shown.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class RankFragment$RankAdapter$ViewHolder$$ViewBinder<T extends RankFragment.RankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // mLayoutItem and mLayoutAvatars stay plain View with no cast, since only background colour
    // and visibility are changed on them.
    target.mLayoutItem = (View) finder.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
    target.mTvPosition = finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'"), R.id.tv_position, "field 'mTvPosition'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    // The field mTvScore1 is bound to the id tv_score.
    target.mTvScore1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore1'"), R.id.tv_score, "field 'mTvScore1'");
    target.mIvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mLayoutAvatars = (View) finder.findRequiredView(source, R.id.layout_avatars, "field 'mLayoutAvatars'");
    // The five avatar ids receive lineup slots 1 to 5 in that order in getView.
    target.mIvAvatar1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar1, "field 'mIvAvatar1'"), R.id.iv_avatar1, "field 'mIvAvatar1'");
    target.mIvAvatar2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar2, "field 'mIvAvatar2'"), R.id.iv_avatar2, "field 'mIvAvatar2'");
    target.mIvAvatar3 = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar3, "field 'mIvAvatar3'"), R.id.iv_avatar3, "field 'mIvAvatar3'");
    target.mIvAvatar4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar4, "field 'mIvAvatar4'"), R.id.iv_avatar4, "field 'mIvAvatar4'");
    target.mIvAvatar5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar5, "field 'mIvAvatar5'"), R.id.iv_avatar5, "field 'mIvAvatar5'");
  }

  /**
   * Nulls every field bound above; the holder itself stays in its row view's tag.
   */
  @Override public void unbind(T target) {
    target.mLayoutItem = null;
    target.mTvPosition = null;
    target.mTvName = null;
    target.mTvScore1 = null;
    target.mIvAvatar = null;
    target.mLayoutAvatars = null;
    target.mIvAvatar1 = null;
    target.mIvAvatar2 = null;
    target.mIvAvatar3 = null;
    target.mIvAvatar4 = null;
    target.mIvAvatar5 = null;
  }
}
