/*
 * Binds the date text view in the sticky header layout to HeadViewHolder.dateText, failing if the
 * id is absent, and nulls the field on unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class LiveAdapter$HeadViewHolder$$ViewBinder<T extends LiveAdapter.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.live_sticky_list_header_text, "field 'dateText'");
        target.dateText = (TextView) finder.castView(view, R.id.live_sticky_list_header_text, "field 'dateText'");
    }

    @Override public void unbind(T target) {
        target.dateText = null;
    }
}
