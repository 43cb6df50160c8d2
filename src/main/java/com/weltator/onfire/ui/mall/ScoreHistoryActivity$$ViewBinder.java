/*
 * Binds the score history screen's current-score text, help link, shop button and history list
 * into activity fields. The help link and shop button also get click listeners that call
 * onGetGoldClick and onShopClick. Every lookup is required, so a missing id fails at bind time.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

/**
 * ButterKnife 反射调用扩展
 */
public class ScoreHistoryActivity$$ViewBinder<T extends ScoreHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvCurrentGold = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_current_gold, "field 'mTvCurrentGold'"), R.id.tv_current_gold, "field 'mTvCurrentGold'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_how_get_gold, "field 'mTvHowGetGold' and method 'onGetGoldClick'");
        target.mTvHowGetGold = (TextView) finder.castView(view, R.id.tv_how_get_gold, "field 'mTvHowGetGold'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a double tap opens the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGetGoldClick();
            }
        });
        // The same view variable is reused for the next lookup; the first listener is already
        // attached, so reassigning it is harmless.
        view = (View) finder.findRequiredView(source, R.id.btn_goto_shop, "field 'mBtnGotoShop' and method 'onShopClick'");
        target.mBtnGotoShop = (Button) finder.castView(view, R.id.btn_goto_shop, "field 'mBtnGotoShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShopClick();
            }
        });
        target.mListScoreHistory = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_score_history, "field 'mListScoreHistory'"), R.id.list_score_history, "field 'mListScoreHistory'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views.
        target.mTvCurrentGold = null;
        target.mTvHowGetGold = null;
        target.mBtnGotoShop = null;
        target.mListScoreHistory = null;
    }
}
