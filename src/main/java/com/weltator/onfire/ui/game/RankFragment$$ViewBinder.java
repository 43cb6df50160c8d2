/*
 * Looks up the five views RankFragment shows, its list, rank title, own avatar, own name and own
 * score, in the inflated fragment view and stores them in its fields; unbind nulls them again.
 * None of these get click listeners, so the touch handling for rows lives in the fragment's
 * adapter.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class RankFragment$$ViewBinder<T extends RankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is the view passed to ButterKnife.bind(this, view) in onCreateView, so lookups search
    // only the fragment's layout.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    target.mTvRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'"), R.id.tv_rank, "field 'mTvRank'");
    target.mMyAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_my_avatar, "field 'mMyAvatar'"), R.id.iv_my_avatar, "field 'mMyAvatar'");
    target.mTvMyName = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_name, "field 'mTvMyName'"), R.id.tv_my_name, "field 'mTvMyName'");
    target.mTvMyScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_my_score, "field 'mTvMyScore'"), R.id.tv_my_score, "field 'mTvMyScore'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvRank = null;
    target.mMyAvatar = null;
    target.mTvMyName = null;
    target.mTvMyScore = null;
  }
}
