/*
 * Connects the seven view fields of the recharge activity to views found by id in a source, and
 * clears them again on unbind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

/**
 * Works for NewGameRechargeActivity or any subclass. It writes the package-visible fields
 * directly, so their names and types must match the activity's declarations.
 */
public class NewGameRechargeActivity$$ViewBinder<T extends NewGameRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required: findRequiredView fails when the id is absent from source, and the
    // quoted field name appears in that failure. castView then checks the view against the field's
    // type; for example, the list id must resolve to a ListView.
    view = finder.findRequiredView(source, R.id.new_game_recharge_diamond, "field 'mDiamondText'");
    target.mDiamondText = (TextView) finder.castView(view, R.id.new_game_recharge_diamond, "field 'mDiamondText'");
    view = finder.findRequiredView(source, R.id.new_game_recharge_recharge, "field 'mRechargeText'");
    target.mRechargeText = (TextView) finder.castView(view, R.id.new_game_recharge_recharge, "field 'mRechargeText'");
    view = finder.findRequiredView(source, R.id.new_game_recharge_detail, "field 'mDetailText'");
    target.mDetailText = (TextView) finder.castView(view, R.id.new_game_recharge_detail, "field 'mDetailText'");
    view = finder.findRequiredView(source, R.id.new_game_recharge_gold, "field 'mGoldText'");
    target.mGoldText = (TextView) finder.castView(view, R.id.new_game_recharge_gold, "field 'mGoldText'");
    view = finder.findRequiredView(source, R.id.new_game_recharge_list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.new_game_recharge_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.new_game_recharge_diamond_price, "field 'mDiamondPriceText'");
    target.mDiamondPriceText = (TextView) finder.castView(view, R.id.new_game_recharge_diamond_price, "field 'mDiamondPriceText'");
    view = finder.findRequiredView(source, R.id.new_game_jinbi_detail, "field 'mJinBiDetailText'");
    target.mJinBiDetailText = (TextView) finder.castView(view, R.id.new_game_jinbi_detail, "field 'mJinBiDetailText'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views; any use after this sees
    // null.
    target.mDiamondText = null;
    target.mRechargeText = null;
    target.mDetailText = null;
    target.mGoldText = null;
    target.mListView = null;
    target.mDiamondPriceText = null;
    target.mJinBiDetailText = null;
  }
}
