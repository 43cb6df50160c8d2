/*
 * Wires a CommentsListView to its layout through ButterKnife. bind looks up four required views by
 * resource id, casts each to its field's type and stores it on the target, and gives the article
 * bar a debounced click handler that calls onCommentClick. unbind clears the same four fields.
 */
package com.weltator.onfire.ui.commit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommentsListView$$ViewBinder<T extends CommentsListView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // source hierarchy, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.et_commit, "field 'mEtCommit'");
    target.mEtCommit = (TextView) finder.castView(view, R.id.et_commit, "field 'mEtCommit'");
    // One view feeds both a field and a click handler, so the description passed for error
    // messages names both.
    view = finder.findRequiredView(source, R.id.article_bar, "field 'mArticleBar' and method 'onCommentClick'");
    target.mArticleBar = (FrameLayout) finder.castView(view, R.id.article_bar, "field 'mArticleBar'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the add-comment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = (LinearLayout) finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the article
    // bar view.
    target.mListView = null;
    target.mEtCommit = null;
    target.mArticleBar = null;
    target.mLayoutEmpty = null;
  }
}
