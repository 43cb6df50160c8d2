/*
 * Binds and clears the six view fields of the list-row holder CreateLineUpActivity.ViewHolder. The
 * holder's constructor calls ButterKnife.bind(this, view) with the freshly inflated row as source,
 * so every lookup searches that one row, and a row layout lacking any of these ids fails at once.
 * unbind nulls the same six fields.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateLineUpActivity$ViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.game.CreateLineUpActivity.ViewHolder>
    implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(butterknife.ButterKnife.Finder finder,
    final T target,
    Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_lineup_avatar, "field 'avatarImg'");
    // The avatar id must be a SimpleDraweeView in the row layout, or this cast fails.
    target.avatarImg = (SimpleDraweeView) finder.castView(view, R.id.create_lineup_avatar, "field 'avatarImg'");
    view = finder.findRequiredView(source, R.id.create_lineup_name, "field 'nameText'");
    target.nameText = (TextView) finder.castView(view, R.id.create_lineup_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.create_lineup_match, "field 'matchText'");
    target.matchText = (TextView) finder.castView(view, R.id.create_lineup_match, "field 'matchText'");
    view = finder.findRequiredView(source, R.id.create_lineup_late_stats, "field 'lateStatsText'");
    target.lateStatsText = (TextView) finder.castView(view, R.id.create_lineup_late_stats, "field 'lateStatsText'");
    view = finder.findRequiredView(source, R.id.create_lineup_season_stats, "field 'seasonStatsText'");
    target.seasonStatsText = (TextView) finder.castView(view, R.id.create_lineup_season_stats, "field 'seasonStatsText'");
    view = finder.findRequiredView(source, R.id.create_lineup_is_injury, "field 'injuryImage'");
    target.injuryImage = (ImageView) finder.castView(view, R.id.create_lineup_is_injury, "field 'injuryImage'");
  }

  public void unbind(T target) {
    target.avatarImg = null;
    target.nameText = null;
    target.matchText = null;
    target.lateStatsText = null;
    target.seasonStatsText = null;
    target.injuryImage = null;
  }
}
