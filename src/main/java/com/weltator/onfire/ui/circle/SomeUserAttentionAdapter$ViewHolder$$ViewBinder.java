/*
 * Looks up the avatar widget and the name text of a follower row in its inflated layout and stores
 * them on the row holder; unbind sets both back to null.
 */
package com.weltator.onfire.ui.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.AvatarAndSexLayout;

public class SomeUserAttentionAdapter$ViewHolder$$ViewBinder<T extends SomeUserAttentionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.some_user_attention_avatar, "field 'mAvatarDraweeView'");
    // The cast to AvatarAndSexLayout fails at bind time if the layout puts a different widget
    // under this id.
    target.mAvatarDraweeView = finder.castView(view, R.id.some_user_attention_avatar, "field 'mAvatarDraweeView'");
    view = finder.findRequiredView(source, R.id.some_user_attention_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.some_user_attention_name, "field 'mNameText'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatarDraweeView = null;
    target.mNameText = null;
  }
}
