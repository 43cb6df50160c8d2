/*
 * Binds the sixteen views of one row in the game list into a GameFragment.GameAdapter.ViewHolder
 * and releases them again, using ButterKnife's ViewBinder contract. The holder's constructor calls
 * ButterKnife.bind, which reaches this bind once per inflated row. Because the adapter stores the
 * holder as the row's tag, these bindings are reused for every player that row later shows. The
 * fields fall into two groups that the adapter toggles: the summary views (avatar, rank, name, two
 * scores) and the six count views inside layout_scores.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GameFragment$GameAdapter$ViewHolder$$ViewBinder<T extends GameFragment.GameAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a row layout missing one fails here with an exception naming the
   * quoted field, rather than later with a null reference.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // The avatar is cast to the image library's drawee view because the adapter loads it by URI; a
    // plain ImageView under this id would fail the cast.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.layout_scores, "field 'mLayoutScores'");
    target.mLayoutScores = view;
    // The adapter fills these six count fields in order from one player's points, rebounds,
    // assists, steals, blocks and turnovers.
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
    view = finder.findRequiredView(source, R.id.is_injury, "field 'mInjuryImage'");
    target.mInjuryImage = finder.castView(view, R.id.is_injury, "field 'mInjuryImage'");
  }

  /**
   * Nulls the same sixteen fields that bind set, so that no row view stays referenced after
   * release.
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
