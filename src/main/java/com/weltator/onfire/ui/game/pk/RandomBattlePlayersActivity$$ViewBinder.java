/*
 * Binds the two views that RandomBattlePlayersActivity declares with @Bind, looking each up by id
 * and casting it to the field's type, and clears both fields again on unbind.
 */
package com.weltator.onfire.ui.game.pk;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RandomBattlePlayersActivity$$ViewBinder<T extends RandomBattlePlayersActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the quoted field name if the layout lacks this id,
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.close_random_game_view, "field 'mCloseImg'");
    target.mCloseImg = finder.castView(view, R.id.close_random_game_view, "field 'mCloseImg'");
    view = finder.findRequiredView(source, R.id.choice_player_publish_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.choice_player_publish_list_view, "field 'mListView'");
  }

  /**
   * After unbind both fields are null, so any later use of mCloseImg or mListView throws.
   */
  @Override public void unbind(T target) {
    target.mCloseImg = null;
    target.mListView = null;
  }
}
