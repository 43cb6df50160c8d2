/*
 * Finds the four required child views by id, casts them into the target's fields, and gives the
 * article bar a debounced click listener that calls onCommentClick; unbind nulls those same
 * fields.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;

public class LotteryOrGuessCommentsListView$$ViewBinder<T extends com.weltator.onfire.ui.commit.LotteryOrGuessCommentsListView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_commit, "field 'mEtCommit'");
    target.mEtCommit = finder.castView(view, R.id.et_commit, "field 'mEtCommit'");
    // The description names both the field and the method, so a failed lookup reports both users
    // of this view.
    view = finder.findRequiredView(source, R.id.article_bar, "field 'mArticleBar' and method 'onCommentClick'");
    target.mArticleBar = finder.castView(view, R.id.article_bar, "field 'mArticleBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEtCommit = null;
    target.mArticleBar = null;
    target.mLayoutEmpty = null;
  }
}
