/*
 * Binds the five views of a lineup history row to a LineupHistoryAdapter.ViewHolder. bind finds
 * each required view by id in the inflated row and casts it to the field's type, including the
 * FlowLayout that holds the player avatars, and unbind sets the same five fields back to null.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.weltator.onfire.widget.FlowLayout;

public class LineupHistoryAdapter$ViewHolder$$ViewBinder<T extends LineupHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.onfireText = finder.castView((View) finder.findRequiredView(source, R.id.lineup_history_onfire, "field 'onfireText'"), R.id.lineup_history_onfire, "field 'onfireText'");
    target.awardStatusText = finder.castView((View) finder.findRequiredView(source, R.id.lineup_history_status, "field 'awardStatusText'"), R.id.lineup_history_status, "field 'awardStatusText'");
    target.nameText = finder.castView((View) finder.findRequiredView(source, R.id.lineup_history_room_name, "field 'nameText'"), R.id.lineup_history_room_name, "field 'nameText'");
    target.timeText = finder.castView((View) finder.findRequiredView(source, R.id.lineup_history_time, "field 'timeText'"), R.id.lineup_history_time, "field 'timeText'");
    target.lineupContainer = finder.castView((View) finder.findRequiredView(source, R.id.lineup_history_lineup_container, "field 'lineupContainer'"), R.id.lineup_history_lineup_container, "field 'lineupContainer'");
  }

  /**
   * Clearing the references stops the holder from pointing at the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.onfireText = null;
    target.awardStatusText = null;
    target.nameText = null;
    target.timeText = null;
    target.lineupContainer = null;
  }
}
