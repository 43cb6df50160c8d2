/*
 * Binds the five views of one team row into an AllTeamListAdapter.ViewHolder when the holder's
 * constructor calls ButterKnife.bind. Each view is found with findRequiredView, which fails when
 * the id is absent from the row layout. castView then converts it to the field's declared type,
 * naming the field in any error message. unbind clears the same five references.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class AllTeamListAdapter$ViewHolder$$ViewBinder<T extends AllTeamListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pk_rank_item_avatar, "field 'avatarImg'");
        target.avatarImg = (com.facebook.drawee.view.SimpleDraweeView) finder.castView(view, R.id.pk_rank_item_avatar, "field 'avatarImg'");
        view = finder.findRequiredView(source, R.id.pk_rank_item_name, "field 'nameText'");
        target.nameText = (android.widget.TextView) finder.castView(view, R.id.pk_rank_item_name, "field 'nameText'");
        view = finder.findRequiredView(source, R.id.pk_rank_item_intro, "field 'introText'");
        target.introText = (android.widget.TextView) finder.castView(view, R.id.pk_rank_item_intro, "field 'introText'");
        view = finder.findRequiredView(source, R.id.pk_rank_item_score, "field 'scoreText'");
        target.scoreText = (android.widget.TextView) finder.castView(view, R.id.pk_rank_item_score, "field 'scoreText'");
        view = finder.findRequiredView(source, R.id.pk_rank_position, "field 'positionText'");
        target.positionText = (android.widget.TextView) finder.castView(view, R.id.pk_rank_position, "field 'positionText'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references means the holder no longer keeps the row's views reachable after
        // unbinding.
        target.avatarImg = null;
        target.nameText = null;
        target.introText = null;
        target.scoreText = null;
        target.positionText = null;
    }
}
