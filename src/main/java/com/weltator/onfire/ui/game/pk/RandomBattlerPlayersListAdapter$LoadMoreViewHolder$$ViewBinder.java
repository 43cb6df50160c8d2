/*
 * Binds a LoadMoreViewHolder to its footer layout: bind looks up the progress bar, the text and
 * the content view by id and stores them in the holder's fields, and unbind clears the same three
 * fields.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class RandomBattlerPlayersListAdapter$LoadMoreViewHolder$$ViewBinder<T extends com.weltator.onfire.ui.game.pk.RandomBattlerPlayersListAdapter.LoadMoreViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when an id is absent from the layout.
    view = finder.findRequiredView(source, R.id.load_more_progressBar, "field 'mProgressBar1'");
    target.mProgressBar1 = finder.castView(view, R.id.load_more_progressBar, "field 'mProgressBar1'");
    view = finder.findRequiredView(source, R.id.load_more_text, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.load_more_text, "field 'mText1'");
    view = finder.findRequiredView(source, R.id.load_more_content, "field 'mContent'");
    // mContent is declared as a plain View, so no cast is needed.
    target.mContent = view;
  }

  @Override public void unbind(T target) {
    target.mProgressBar1 = null;
    target.mText1 = null;
    target.mContent = null;
  }
}
