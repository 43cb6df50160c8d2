/*
 * Binds DiamondHistoryActivity's four view fields by id through ButterKnife's Finder, wires the
 * shop button to onShopClick, and clears the fields again on unbind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class DiamondHistoryActivity$$ViewBinder<T extends DiamondHistoryActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTvCurrentGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_gold, "field 'mTvCurrentGold'"), R.id.tv_current_gold, "field 'mTvCurrentGold'");
    target.mTvHowGetGold = finder.castView((View) finder.findRequiredView(source, R.id.tv_how_get_gold, "field 'mTvHowGetGold'"), R.id.tv_how_get_gold, "field 'mTvHowGetGold'");
    target.mTitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_gold_title, "field 'mTitleText'"), R.id.tv_current_gold_title, "field 'mTitleText'");
    target.mListScoreHistory = finder.castView((View) finder.findRequiredView(source, R.id.list_score_history, "field 'mListScoreHistory'"), R.id.list_score_history, "field 'mListScoreHistory'");
    View view;
    // The button has no field of its own; it is looked up only to attach the click handler, and a
    // missing id fails with the quoted method description.
    view = (View) finder.findRequiredView(source, R.id.btn_goto_shop, "method 'onShopClick'");
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to doClick, which
    // calls onShopClick without the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onShopClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are reset here; the shop button has no field to clear.
    target.mTvCurrentGold = null;
    target.mTvHowGetGold = null;
    target.mTitleText = null;
    target.mListScoreHistory = null;
  }
}
