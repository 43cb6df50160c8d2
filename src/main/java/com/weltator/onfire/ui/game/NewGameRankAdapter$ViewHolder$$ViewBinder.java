/*
 * Fills a rank-row ViewHolder's four fields from a source view. bind finds each required view by
 * its ID, passing the field name as a label for failure messages, and casts it to the field's
 * type; one of these is a Fresco image view. unbind clears the same four fields to null. The
 * holder's constructor runs this through ButterKnife.bind.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewGameRankAdapter$ViewHolder$$ViewBinder<T extends NewGameRankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_item_position, "field 'positionText'");
        target.positionText = finder.<TextView>castView(view, R.id.rank_item_position, "field 'positionText'");
        view = finder.findRequiredView(source, R.id.rank_item_avatar, "field 'avatarImg'");
        target.avatarImg = finder.<SimpleDraweeView>castView(view, R.id.rank_item_avatar, "field 'avatarImg'");
        view = finder.findRequiredView(source, R.id.rank_item_name, "field 'nameText'");
        target.nameText = finder.<TextView>castView(view, R.id.rank_item_name, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.rank_item_onfire, "field 'onfireText'");
        target.onfireText = finder.<TextView>castView(view, R.id.rank_item_onfire, "field 'onfireText'");
    }

    /**
     * Drops the view references so the holder no longer keeps them.
     */
    @Override
    public void unbind(T target) {
        target.positionText = null;
        target.avatarImg = null;
        target.nameText = null;
        target.onfireText = null;
    }
}
