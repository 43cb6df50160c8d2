/*
 * Wires the seven view fields of the rank fragment to views in its inflated layout, and clears
 * them again. bind looks up each id as a required view and casts it to the field's type, and
 * unbind nulls every field so the fragment keeps no view references after its view is destroyed.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BattleTeamRankFragment$$ViewBinder<T extends BattleTeamRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail instead of leaving the field null, and the quoted field
    // name labels that failure.
    view = finder.findRequiredView(source, R.id.pk_rank_list_view, "field 'mListview'");
    // castView returns the view as the field's declared type, here PullToRefreshListView, so a
    // layout view of another class fails at this point.
    target.mListview = finder.castView(view, R.id.pk_rank_list_view, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.date_info, "field 'mDateInfoText'");
    target.mDateInfoText = finder.castView(view, R.id.date_info, "field 'mDateInfoText'");
    view = finder.findRequiredView(source, R.id.pk_rank_no_join, "field 'mNoJoinText'");
    target.mNoJoinText = finder.castView(view, R.id.pk_rank_no_join, "field 'mNoJoinText'");
    view = finder.findRequiredView(source, R.id.pk_rank_join, "field 'mJoinText'");
    target.mJoinText = finder.castView(view, R.id.pk_rank_join, "field 'mJoinText'");
    view = finder.findRequiredView(source, R.id.pk_rank_img, "field 'mTitleImg'");
    target.mTitleImg = finder.castView(view, R.id.pk_rank_img, "field 'mTitleImg'");
    view = finder.findRequiredView(source, R.id.pk_rank_title, "field 'mTitleNameText'");
    target.mTitleNameText = finder.castView(view, R.id.pk_rank_title, "field 'mTitleNameText'");
    view = finder.findRequiredView(source, R.id.all_team, "field 'mAllTeamText'");
    target.mAllTeamText = finder.castView(view, R.id.all_team, "field 'mAllTeamText'");
  }

  @Override public void unbind(T target) {
    // The fragment's response callbacks check mListview for null to tell that the views are gone,
    // so this field must be cleared along with the rest.
    target.mListview = null;
    target.mDateInfoText = null;
    target.mNoJoinText = null;
    target.mJoinText = null;
    target.mTitleImg = null;
    target.mTitleNameText = null;
    target.mAllTeamText = null;
  }
}
