/*
 * Binds CellViewHolder's rank text, name text, icon, data container and root layout to views found
 * by id in the given source, and sets all five back to null on unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class TeamAdapter$CellViewHolder$$ViewBinder<T extends TeamAdapter.CellViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name when the id is not in the source, and
        // castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_team_index, "field 'mTvTeamIndex'");
        target.mTvTeamIndex = finder.castView(view, R.id.tv_team_index, "field 'mTvTeamIndex'");
        view = finder.findRequiredView(source, R.id.tv_team_name, "field 'mTvTeamName'");
        target.mTvTeamName = finder.castView(view, R.id.tv_team_name, "field 'mTvTeamName'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
        target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = finder.castView(view, R.id.layout_data, "field 'mLayoutData'");
        // The root layout is bound last; getView sets the alternating row background on it.
        view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
        target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field lets the holder drop its row's views once unbound.
        target.mTvTeamIndex = null;
        target.mTvTeamName = null;
        target.mIvIcon = null;
        target.mLayoutData = null;
        target.mLayoutRoot = null;
    }
}
