/*
 * Binds a RandomBattleActivity to its layout. bind looks up ten required views by id: the close
 * button, three day tabs, the lineup and team containers, the save-or-score button, the notice
 * text and the pull-to-refresh scroll view. It casts each to the field's declared type and stores
 * it, and unbind nulls the same ten fields.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class RandomBattleActivity$$ViewBinder<T extends RandomBattleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from the activity
    // layout, so binding stops at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.close_random_game_view, "field 'mCloseImg'");
    target.mCloseImg = finder.castView(view, R.id.close_random_game_view, "field 'mCloseImg'");
    view = finder.findRequiredView(source, R.id.random_battle_last_day, "field 'mLastDayText'");
    target.mLastDayText = finder.castView(view, R.id.random_battle_last_day, "field 'mLastDayText'");
    view = finder.findRequiredView(source, R.id.random_battle_today, "field 'mToDayText'");
    target.mToDayText = finder.castView(view, R.id.random_battle_today, "field 'mToDayText'");
    view = finder.findRequiredView(source, R.id.random_battle_next_day, "field 'mNextDayText'");
    target.mNextDayText = finder.castView(view, R.id.random_battle_next_day, "field 'mNextDayText'");
    // The containers are cast to ViewGroup, so these ids must name layouts that can hold children;
    // the activity adds title and player rows into them.
    view = finder.findRequiredView(source, R.id.my_lineup_container, "field 'mMyLineupContainer'");
    target.mMyLineupContainer = finder.castView(view, R.id.my_lineup_container, "field 'mMyLineupContainer'");
    view = finder.findRequiredView(source, R.id.random_battle_save_lineup_or_score, "field 'mSaveOrScoreText'");
    target.mSaveOrScoreText = finder.castView(view, R.id.random_battle_save_lineup_or_score, "field 'mSaveOrScoreText'");
    view = finder.findRequiredView(source, R.id.random_battle_notice, "field 'mNoticeText'");
    target.mNoticeText = finder.castView(view, R.id.random_battle_notice, "field 'mNoticeText'");
    view = finder.findRequiredView(source, R.id.random_battle_my_team_container, "field 'mMyTeamContainer'");
    target.mMyTeamContainer = finder.castView(view, R.id.random_battle_my_team_container, "field 'mMyTeamContainer'");
    view = finder.findRequiredView(source, R.id.random_battle_other_team_container, "field 'mOtherTeamContainer'");
    target.mOtherTeamContainer = finder.castView(view, R.id.random_battle_other_team_container, "field 'mOtherTeamContainer'");
    // This must be the pull-to-refresh wrapper type, since the activity sets its refresh mode and
    // listener.
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  /**
   * Clearing the fields drops the activity's references to the layout's views; any later use of
   * them would hit null.
   */
  @Override public void unbind(T target) {
    target.mCloseImg = null;
    target.mLastDayText = null;
    target.mToDayText = null;
    target.mNextDayText = null;
    target.mMyLineupContainer = null;
    target.mSaveOrScoreText = null;
    target.mNoticeText = null;
    target.mMyTeamContainer = null;
    target.mOtherTeamContainer = null;
    target.mScrollView = null;
  }
}
