/*
 * Looks up the avatar and name views of a member row by id, casts them to the holder's field types
 * and assigns them; unbind nulls both fields.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class NewGameMemberAdapter$ViewHolder$$ViewBinder<T extends NewGameMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.new_game_member_avatar, "field 'mAvatarDraweeView'");
    target.mAvatarDraweeView = finder.castView(view, R.id.new_game_member_avatar, "field 'mAvatarDraweeView'");
    view = finder.findRequiredView(source, R.id.new_game_member_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.new_game_member_name, "field 'mNameText'");
  }

  @Override public void unbind(T target) {
    target.mAvatarDraweeView = null;
    target.mNameText = null;
  }
}
