/*
 * Binds a rank-row ViewHolder to its five views. bind finds each required view by id in the
 * source, casts it to the holder field's type and assigns it. unbind sets the same five fields
 * back to null, so the holder no longer references the row's views.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PKRankListAdapter$ViewHolder$$ViewBinder<T extends PKRankListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id here must exist in the rank row layout.
    view = finder.findRequiredView(source, R.id.pk_rank_item_avatar, "field 'avatarImg'");
    target.avatarImg = finder.castView(view, R.id.pk_rank_item_avatar, "field 'avatarImg'");
    view = finder.findRequiredView(source, R.id.pk_rank_item_name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.pk_rank_item_name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.pk_rank_item_intro, "field 'introText'");
    target.introText = finder.castView(view, R.id.pk_rank_item_intro, "field 'introText'");
    view = finder.findRequiredView(source, R.id.pk_rank_item_score, "field 'scoreText'");
    target.scoreText = finder.castView(view, R.id.pk_rank_item_score, "field 'scoreText'");
    view = finder.findRequiredView(source, R.id.pk_rank_position, "field 'positionText'");
    target.positionText = finder.castView(view, R.id.pk_rank_position, "field 'positionText'");
  }

  @Override public void unbind(T target) {
    target.avatarImg = null;
    target.nameText = null;
    target.introText = null;
    target.scoreText = null;
    target.positionText = null;
  }
}
