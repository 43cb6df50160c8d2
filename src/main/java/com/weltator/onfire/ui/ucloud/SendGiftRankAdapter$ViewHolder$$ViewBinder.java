/*
 * Binds a rank row's avatar layout and its name, order and diamond count text views by id onto a
 * ViewHolder. findRequiredView fails with the quoted field name when an id is absent from the row
 * layout, and unbind nulls all four fields.
 */
package com.weltator.onfire.ui.ucloud;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.AvatarAndSexLayout;

public class SendGiftRankAdapter$ViewHolder$$ViewBinder<T extends SendGiftRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.play_user_rank_avatar, "field 'mAvatarDraweeView'");
    // The avatar is cast to AvatarAndSexLayout, so the view under this id in the row layout must
    // be of that type for the cast to succeed.
    target.mAvatarDraweeView = finder.<AvatarAndSexLayout>castView(view, R.id.play_user_rank_avatar, "field 'mAvatarDraweeView'");
    view = finder.findRequiredView(source, R.id.play_user_rank_name, "field 'mNameText'");
    target.mNameText = finder.<TextView>castView(view, R.id.play_user_rank_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.play_user_rank_order, "field 'mOrderText'");
    target.mOrderText = finder.<TextView>castView(view, R.id.play_user_rank_order, "field 'mOrderText'");
    view = finder.findRequiredView(source, R.id.play_user_rank_diamond_count, "field 'mDiamondCountText'");
    target.mDiamondCountText = finder.<TextView>castView(view, R.id.play_user_rank_diamond_count, "field 'mDiamondCountText'");
  }

  @Override public void unbind(T target) {
    target.mAvatarDraweeView = null;
    target.mNameText = null;
    target.mOrderText = null;
    target.mDiamondCountText = null;
  }
}
