/*
 * Binds the widgets of one player list row to a GamePreviewFragment.GameAdapter.ViewHolder and
 * clears them again on unbind. Each required id is found under the row view passed as source, and
 * a missing one makes the Finder fail with the quoted field name. Text and image fields are cast
 * to their declared types. The item, name and score layouts stay plain Views because the adapter
 * only changes their background or visibility. The holder's constructor triggers bind once per
 * inflated row, and the holder is then reused with that row.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GamePreviewFragment$GameAdapter$ViewHolder$$ViewBinder<T extends GamePreviewFragment.GameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLayoutItem is the row whose background the adapter swaps between the normal and pressed
    // colours.
    view = finder.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem'");
    target.mLayoutItem = view;
    view = finder.findRequiredView(source, R.id.layout_name, "field 'mLayoutName'");
    target.mLayoutName = view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_player_name, "field 'mTvPlayerName'");
    target.mTvPlayerName = finder.castView(view, R.id.tv_player_name, "field 'mTvPlayerName'");
    view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
    target.mTvTeamName = finder.castView(view, R.id.tv_team_name, "field 'mTvTeamName'");
    view = finder.findRequiredView(source, R.id.tv_score1, "field 'mTvScore1'");
    target.mTvScore1 = finder.castView(view, R.id.tv_score1, "field 'mTvScore1'");
    view = finder.findRequiredView(source, R.id.tv_score2, "field 'mTvScore2'");
    target.mTvScore2 = finder.castView(view, R.id.tv_score2, "field 'mTvScore2'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // mLayoutScores and the six count fields below form the stat panel, which is shown only while
    // the avatar is pressed.
    view = finder.findRequiredView(source, R.id.layout_scores, "field 'mLayoutScores'");
    target.mLayoutScores = view;
    view = finder.findRequiredView(source, R.id.score1_count, "field 'mTvScore1Count'");
    target.mTvScore1Count = finder.castView(view, R.id.score1_count, "field 'mTvScore1Count'");
    view = finder.findRequiredView(source, R.id.score2_count, "field 'mTvScore2Count'");
    target.mTvScore2Count = finder.castView(view, R.id.score2_count, "field 'mTvScore2Count'");
    view = finder.findRequiredView(source, R.id.score3_count, "field 'mTvScore3Count'");
    target.mTvScore3Count = finder.castView(view, R.id.score3_count, "field 'mTvScore3Count'");
    view = finder.findRequiredView(source, R.id.score4_count, "field 'mTvScore4Count'");
    target.mTvScore4Count = finder.castView(view, R.id.score4_count, "field 'mTvScore4Count'");
    view = finder.findRequiredView(source, R.id.score5_count, "field 'mTvScore5Count'");
    target.mTvScore5Count = finder.castView(view, R.id.score5_count, "field 'mTvScore5Count'");
    view = finder.findRequiredView(source, R.id.score6_count, "field 'mTvScore6Count'");
    target.mTvScore6Count = finder.castView(view, R.id.score6_count, "field 'mTvScore6Count'");
    // mInjuryImage is cast to ImageView; the adapter toggles its visibility from the player's
    // injury text.
    view = finder.findRequiredView(source, R.id.is_injury, "field 'mInjuryImage'");
    target.mInjuryImage = finder.castView(view, R.id.is_injury, "field 'mInjuryImage'");
  }

  /**
   * Nulls all sixteen fields set in bind, in the same order, so the holder drops its references to
   * the row's widgets.
   */
  @Override public void unbind(T target) {
    target.mLayoutItem = null;
    target.mLayoutName = null;
    target.mTvPosition = null;
    target.mTvPlayerName = null;
    target.mTvTeamName = null;
    target.mTvScore1 = null;
    target.mTvScore2 = null;
    target.mIvAvatar = null;
    target.mLayoutScores = null;
    target.mTvScore1Count = null;
    target.mTvScore2Count = null;
    target.mTvScore3Count = null;
    target.mTvScore4Count = null;
    target.mTvScore5Count = null;
    target.mTvScore6Count = null;
    target.mInjuryImage = null;
  }
}
