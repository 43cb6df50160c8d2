/*
 * Butter Knife binder that looks up five child views of a RankView by id and assigns them to its
 * fields in bind, and sets the same fields back to null in unbind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class RankView$$ViewBinder<T extends RankView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, so a layout missing any of
        // these ids fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.layout_users, "field 'mLayoutUsers'");
        target.mLayoutUsers = finder.castView(view, R.id.layout_users, "field 'mLayoutUsers'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
        target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
        view = finder.findRequiredView(source, R.id.tv_award, "field 'mTvAward'");
        target.mTvAward = finder.castView(view, R.id.tv_award, "field 'mTvAward'");
        view = finder.findRequiredView(source, R.id.iv_award, "field 'mIvAward'");
        target.mIvAward = finder.castView(view, R.id.iv_award, "field 'mIvAward'");
        view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        // The target field is a plain View, so no cast step is needed here.
        target.mLayoutContent = view;
    }

    @Override
    public void unbind(T target) {
        target.mLayoutUsers = null;
        target.mTvRank = null;
        target.mTvAward = null;
        target.mIvAward = null;
        target.mLayoutContent = null;
    }
}
