/*
 * Connects GamePreviewFragment's view fields to the inflated layout and releases them again. bind
 * looks up each id through the ButterKnife Finder, which fails with the quoted field description
 * if a view is absent. Typed fields are cast to their declared widget type, while plain View
 * fields take the result as is. unbind sets the same twelve fields back to null. bind must run
 * before the fragment reads any of these fields.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class GamePreviewFragment$$ViewBinder<T extends GamePreviewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and the single local view is reused for
   * each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.layout_player1, "field 'mLayoutPlayer1'");
    // The five player slots are kept as plain Views, so no cast is needed; their child widgets are
    // found later by id.
    target.mLayoutPlayer1 = view;
    view = finder.findRequiredView(source, R.id.layout_player2, "field 'mLayoutPlayer2'");
    target.mLayoutPlayer2 = view;
    view = finder.findRequiredView(source, R.id.layout_player3, "field 'mLayoutPlayer3'");
    target.mLayoutPlayer3 = view;
    view = finder.findRequiredView(source, R.id.layout_player4, "field 'mLayoutPlayer4'");
    target.mLayoutPlayer4 = view;
    view = finder.findRequiredView(source, R.id.layout_player5, "field 'mLayoutPlayer5'");
    target.mLayoutPlayer5 = view;
    view = finder.findRequiredView(source, R.id.tv_item1, "field 'mTvHeaderItem1'");
    target.mTvHeaderItem1 = finder.castView(view, R.id.tv_item1, "field 'mTvHeaderItem1'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'mTvHeaderItem2'");
    target.mTvHeaderItem2 = finder.castView(view, R.id.tv_item2, "field 'mTvHeaderItem2'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'mTvHeaderItem3'");
    target.mTvHeaderItem3 = finder.castView(view, R.id.tv_item3, "field 'mTvHeaderItem3'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
  }

  /**
   * Clears every reference set in bind, so the fragment no longer holds the view tree after its
   * views are gone.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mLayoutPlayer1 = null;
    target.mLayoutPlayer2 = null;
    target.mLayoutPlayer3 = null;
    target.mLayoutPlayer4 = null;
    target.mLayoutPlayer5 = null;
    target.mTvHeaderItem1 = null;
    target.mTvHeaderItem2 = null;
    target.mTvHeaderItem3 = null;
    target.mTvPay = null;
    target.mBtnSave = null;
  }
}
