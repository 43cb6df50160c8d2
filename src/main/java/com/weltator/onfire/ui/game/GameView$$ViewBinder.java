/*
 * Attaches the game panel's views to its fields and its two action buttons to click handlers.
 * Fields declared as plain View take the found view directly, while typed fields go through a
 * checked cast. Unbinding clears every stored field.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class GameView$$ViewBinder<T extends GameView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_player1, "field 'mLayoutPlayer1'");
    // These fields are declared as View, so no cast is needed and a view of any type with this id
    // is accepted.
    target.mLayoutPlayer1 = view;
    view = finder.findRequiredView(source, R.id.layout_player2, "field 'mLayoutPlayer2'");
    target.mLayoutPlayer2 = view;
    view = finder.findRequiredView(source, R.id.layout_player3, "field 'mLayoutPlayer3'");
    target.mLayoutPlayer3 = view;
    view = finder.findRequiredView(source, R.id.layout_player4, "field 'mLayoutPlayer4'");
    target.mLayoutPlayer4 = view;
    view = finder.findRequiredView(source, R.id.layout_player5, "field 'mLayoutPlayer5'");
    target.mLayoutPlayer5 = view;
    view = finder.findRequiredView(source, R.id.tv_max_score, "field 'mTvMaxScore'");
    target.mTvMaxScore = finder.castView(view, R.id.tv_max_score, "field 'mTvMaxScore'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.layout_stats, "field 'mLayoutStats'");
    target.mLayoutStats = view;
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    // castView checks the found view against the field's type, so a layout change that puts a
    // non-LinearLayout here fails at bind time instead of later.
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.layout_ranks, "field 'mLayoutRanks'");
    target.mLayoutRanks = finder.castView(view, R.id.layout_ranks, "field 'mLayoutRanks'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'mTvRemind'");
    target.mTvRemind = finder.castView(view, R.id.tv_remind, "field 'mTvRemind'");
    // Strategy and start only need click handlers, so nothing is stored for them and unbind leaves
    // them out.
    view = finder.findRequiredView(source, R.id.tv_strategy, "method 'onStrategyClick'");
    // Debouncing drops a click that arrives right after one already accepted, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onStrategyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_start, "method 'onStartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onStartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayoutPlayer1 = null;
    target.mLayoutPlayer2 = null;
    target.mLayoutPlayer3 = null;
    target.mLayoutPlayer4 = null;
    target.mLayoutPlayer5 = null;
    target.mTvMaxScore = null;
    target.mTvTime = null;
    target.mLayoutStats = null;
    target.mLayoutContent = null;
    target.mLayoutRanks = null;
    target.mTvRemind = null;
  }
}
