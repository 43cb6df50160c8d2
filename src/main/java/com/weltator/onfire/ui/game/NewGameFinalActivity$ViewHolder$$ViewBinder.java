/*
 * Binds the four views of a ranking row to a NewGameFinalActivity.ViewHolder. bind finds each
 * required view by id in the row and casts it to its field type, including the SimpleDraweeView
 * avatar, and unbind sets all four fields back to null.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewGameFinalActivity$ViewHolder$$ViewBinder<T extends NewGameFinalActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.positionText = finder.castView((View) finder.findRequiredView(source, R.id.rank_item_position, "field 'positionText'"), R.id.rank_item_position, "field 'positionText'");
    target.avatarImg = finder.castView((View) finder.findRequiredView(source, R.id.rank_item_avatar, "field 'avatarImg'"), R.id.rank_item_avatar, "field 'avatarImg'");
    target.nameText = finder.castView((View) finder.findRequiredView(source, R.id.rank_item_name, "field 'nameText'"), R.id.rank_item_name, "field 'nameText'");
    target.onfireText = finder.castView((View) finder.findRequiredView(source, R.id.rank_item_onfire, "field 'onfireText'"), R.id.rank_item_onfire, "field 'onfireText'");
  }

  @Override public void unbind(T target) {
    target.positionText = null;
    target.avatarImg = null;
    target.nameText = null;
    target.onfireText = null;
  }
}
