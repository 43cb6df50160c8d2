/*
 * Wires the views of the game fragment's layout into GameFragment's fields and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in the source, which is a
 * view or an activity depending on the Finder, and assigns the result to the matching field.
 * unbind sets the same fields back to null, so the fragment holds no view references once its view
 * is gone. Both methods must cover the same sixteen fields, or a field would keep a stale view.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from the inflated layout, findRequiredView throws
   * an exception naming the quoted field, so a layout edit that drops an id shows up at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = view;
    // Fields typed as a View subclass go through castView, which casts to the field's declared
    // type and reports the same field name when the view is of another class; plain View fields
    // are assigned directly.
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'mTvPrecent'");
    target.mTvPrecent = finder.castView(view, R.id.tv_percent, "field 'mTvPrecent'");
    view = finder.findRequiredView(source, R.id.layout_player1, "field 'mLayoutPlayer1'");
    target.mLayoutPlayer1 = view;
    view = finder.findRequiredView(source, R.id.layout_player2, "field 'mLayoutPlayer2'");
    target.mLayoutPlayer2 = view;
    view = finder.findRequiredView(source, R.id.layout_player3, "field 'mLayoutPlayer3'");
    target.mLayoutPlayer3 = view;
    view = finder.findRequiredView(source, R.id.layout_player4, "field 'mLayoutPlayer4'");
    target.mLayoutPlayer4 = view;
    view = finder.findRequiredView(source, R.id.layout_player5, "field 'mLayoutPlayer5'");
    target.mLayoutPlayer5 = view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progressbar, "field 'mProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_remind, "field 'mTvRemind'");
    target.mTvRemind = finder.castView(view, R.id.tv_remind, "field 'mTvRemind'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_item1, "field 'mTvHeaderItem1'");
    target.mTvHeaderItem1 = finder.castView(view, R.id.tv_item1, "field 'mTvHeaderItem1'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'mTvHeaderItem2'");
    target.mTvHeaderItem2 = finder.castView(view, R.id.tv_item2, "field 'mTvHeaderItem2'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'mTvHeaderItem3'");
    target.mTvHeaderItem3 = finder.castView(view, R.id.tv_item3, "field 'mTvHeaderItem3'");
    view = finder.findRequiredView(source, R.id.tv_load, "field 'mTvLoad'");
    target.mTvLoad = finder.castView(view, R.id.tv_load, "field 'mTvLoad'");
    view = finder.findRequiredView(source, R.id.tv_max_score, "field 'mTvMaxScore'");
    target.mTvMaxScore = finder.castView(view, R.id.tv_max_score, "field 'mTvMaxScore'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
  }

  /**
   * Runs when the binding is released; nulling each field lets the old view tree be collected.
   */
  @Override public void unbind(T target) {
    target.mLayoutResult = null;
    target.mTvPrecent = null;
    target.mLayoutPlayer1 = null;
    target.mLayoutPlayer2 = null;
    target.mLayoutPlayer3 = null;
    target.mLayoutPlayer4 = null;
    target.mLayoutPlayer5 = null;
    target.mProgressbar = null;
    target.mTvRemind = null;
    target.mListView = null;
    target.mTvHeaderItem1 = null;
    target.mTvHeaderItem2 = null;
    target.mTvHeaderItem3 = null;
    target.mTvLoad = null;
    target.mTvMaxScore = null;
    target.mTvScore = null;
  }
}
