/*
 * Fills a player-row ViewHolder: bind finds the avatar SimpleDraweeView and the name and injury
 * TextViews by id and casts each to its field type, while unbind sets all three fields back to
 * null.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class RandomBattlerPlayersListAdapter$ViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.game.pk.RandomBattlerPlayersListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a row layout lacking one of these ids makes bind throw
    // with the quoted field name; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.random_battle_player_avatar, "field 'avatarImg'");
    target.avatarImg = finder.castView(view, R.id.random_battle_player_avatar, "field 'avatarImg'");
    view = finder.findRequiredView(source, R.id.random_battle_player_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.random_battle_player_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.random_battle_player_injury, "field 'injuryText'");
    target.injuryText = finder.castView(view, R.id.random_battle_player_injury, "field 'injuryText'");
  }

  @Override public void unbind(T target) {
    target.avatarImg = null;
    target.nameText = null;
    target.injuryText = null;
  }
}
