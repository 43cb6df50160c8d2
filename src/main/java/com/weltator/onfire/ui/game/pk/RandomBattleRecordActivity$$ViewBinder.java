/*
 * Connects RandomBattleRecordActivity's view fields to the views in its layout, and releases them
 * again. bind looks up each of the thirteen views by resource id in source, casts it to the
 * field's type and assigns it to target. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind(this) in the activity's onCreate reaches bind, so the content view must already
 * be set by then.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * Typed to the activity or any subclass of it, so a subclass reuses the same field assignments.
 */
public class RandomBattleRecordActivity$$ViewBinder<T extends RandomBattleRecordActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required. findRequiredView throws an exception that names the field from the
   * quoted description when the id is missing from source. castView fails the same way when the
   * view found is not of the field's type. Each lookup and cast pair is independent of the others,
   * so their order does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shared local only carries each lookup result to the cast on the next line.
    view = finder.findRequiredView(source, R.id.close_random_game_view, "field 'mCloseImg'");
    target.mCloseImg = finder.castView(view, R.id.close_random_game_view, "field 'mCloseImg'");
    view = finder.findRequiredView(source, R.id.score_txt, "field 'mScoreText'");
    target.mScoreText = finder.castView(view, R.id.score_txt, "field 'mScoreText'");
    view = finder.findRequiredView(source, R.id.score_statistics_container, "field 'mStatisticsContainer'");
    target.mStatisticsContainer = finder.castView(view, R.id.score_statistics_container, "field 'mStatisticsContainer'");
    view = finder.findRequiredView(source, R.id.my_team_statistics_container, "field 'mMyTeamStatisticsContainer'");
    target.mMyTeamStatisticsContainer = finder.castView(view, R.id.my_team_statistics_container, "field 'mMyTeamStatisticsContainer'");
    view = finder.findRequiredView(source, R.id.my_team_hori_container, "field 'mTeamDataContainer'");
    target.mTeamDataContainer = finder.castView(view, R.id.my_team_hori_container, "field 'mTeamDataContainer'");
    view = finder.findRequiredView(source, R.id.my_team_avatar_container, "field 'mTeamAvatarDataContainer'");
    target.mTeamAvatarDataContainer = finder.castView(view, R.id.my_team_avatar_container, "field 'mTeamAvatarDataContainer'");
    view = finder.findRequiredView(source, R.id.other_team_statistics_container, "field 'mOtherTeamStatisticsContainer'");
    target.mOtherTeamStatisticsContainer = finder.castView(view, R.id.other_team_statistics_container, "field 'mOtherTeamStatisticsContainer'");
    view = finder.findRequiredView(source, R.id.other_team_hori_container, "field 'mOtherTeamDataContainer'");
    target.mOtherTeamDataContainer = finder.castView(view, R.id.other_team_hori_container, "field 'mOtherTeamDataContainer'");
    view = finder.findRequiredView(source, R.id.other_team_avatar_container, "field 'mOtherTeamAvatarDataContainer'");
    target.mOtherTeamAvatarDataContainer = finder.castView(view, R.id.other_team_avatar_container, "field 'mOtherTeamAvatarDataContainer'");
    view = finder.findRequiredView(source, R.id.my_team_data_menu, "field 'mMyTeamMenu'");
    target.mMyTeamMenu = finder.castView(view, R.id.my_team_data_menu, "field 'mMyTeamMenu'");
    view = finder.findRequiredView(source, R.id.statistics_data_menu, "field 'mDataMenu'");
    target.mDataMenu = finder.castView(view, R.id.statistics_data_menu, "field 'mDataMenu'");
    view = finder.findRequiredView(source, R.id.other_team_data_menu, "field 'mOtherTeamMenu'");
    target.mOtherTeamMenu = finder.castView(view, R.id.other_team_data_menu, "field 'mOtherTeamMenu'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  /**
   * Clears every field that bind assigned, so the activity keeps no references to its views after
   * unbinding. Reading any of these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.mCloseImg = null;
    target.mScoreText = null;
    target.mStatisticsContainer = null;
    target.mMyTeamStatisticsContainer = null;
    target.mTeamDataContainer = null;
    target.mTeamAvatarDataContainer = null;
    target.mOtherTeamStatisticsContainer = null;
    target.mOtherTeamDataContainer = null;
    target.mOtherTeamAvatarDataContainer = null;
    target.mMyTeamMenu = null;
    target.mDataMenu = null;
    target.mOtherTeamMenu = null;
    target.mScrollView = null;
  }
}
