/*
 * Binds the order history screen's pull-to-refresh list and its empty-state layout into the
 * activity's fields by resource id. Each lookup is required, so a layout without either id makes
 * binding fail instead of leaving a null field.
 */
package com.weltator.onfire.ui.mall;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * ButterKnife 反射调用扩展
 */
public class MyOrderHistoryActivity$$ViewBinder<T extends MyOrderHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        target.mLayoutEmpty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'"), R.id.layout_empty, "field 'mLayoutEmpty'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding nulls exactly the two fields that bind filled.
        target.mListView = null;
        target.mLayoutEmpty = null;
    }
}
