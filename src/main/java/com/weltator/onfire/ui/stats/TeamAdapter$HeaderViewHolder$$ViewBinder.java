/*
 * Binds HeaderViewHolder's title, data container, root view and sort image to views found by id in
 * the given source, and sets all four back to null on unbind.
 */
package com.weltator.onfire.ui.stats;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class TeamAdapter$HeaderViewHolder$$ViewBinder<T extends TeamAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView reports the quoted field name when the id is not found.
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        target.mTvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'mTvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = finder.castView(view, R.id.layout_data, "field 'mLayoutData'");
        view = finder.findRequiredView(source, R.id.layout_header_root, "field 'mHeaderRoot'");
        // mHeaderRoot is declared as a plain View, so no cast is needed.
        target.mHeaderRoot = view;
        view = finder.findRequiredView(source, R.id.team_header_sort, "field 'mSortImg'");
        target.mSortImg = finder.castView(view, R.id.team_header_sort, "field 'mSortImg'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears every bound field, in the same order as bind.
        target.mTvHeaderTitle = null;
        target.mLayoutData = null;
        target.mHeaderRoot = null;
        target.mSortImg = null;
    }
}
