/*
 * Binds CreateLineUpActivity's view fields from its inflated layout and clears them again, as the
 * ButterKnife view binder for that activity. bind looks each id up as a required view and casts it
 * to the field's declared type. unbind sets the same sixteen fields back to null. The activity
 * reaches this binder through ButterKnife.bind(this) in onCreate, so it can only run after
 * setContentView has put the layout in place.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltator.onfire.R;

public class CreateLineUpActivity$$ViewBinder<T extends com.weltator.onfire.ui.game.CreateLineUpActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * source is the object the ids are searched in, here the activity itself. findRequiredView fails
   * with an error naming the quoted field when an id is absent, so a layout missing any of these
   * ids stops binding at once instead of leaving a null field behind.
   */
  public void bind(butterknife.ButterKnife.Finder finder,
    final T target,
    Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_lineup_listview, "field 'mListView'");
    // castView checks the found view against the field's type, and the quoted text names the field
    // in any error. Changing a field's type in the activity means this cast and the layout widget
    // must match.
    target.mListView = (ListView) finder.castView(view, R.id.create_lineup_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.layout_player1, "field 'mPlayer1'");
    // The eight slot fields are declared as plain View, so they take the found view directly with
    // no cast.
    target.mPlayer1 = view;
    view = finder.findRequiredView(source, R.id.layout_player2, "field 'mPlayer2'");
    target.mPlayer2 = view;
    view = finder.findRequiredView(source, R.id.layout_player3, "field 'mPlayer3'");
    target.mPlayer3 = view;
    view = finder.findRequiredView(source, R.id.layout_player4, "field 'mPlayer4'");
    target.mPlayer4 = view;
    view = finder.findRequiredView(source, R.id.layout_player5, "field 'mPlayer5'");
    target.mPlayer5 = view;
    view = finder.findRequiredView(source, R.id.layout_player6, "field 'mPlayer6'");
    target.mPlayer6 = view;
    view = finder.findRequiredView(source, R.id.layout_player7, "field 'mPlayer7'");
    target.mPlayer7 = view;
    view = finder.findRequiredView(source, R.id.layout_player8, "field 'mPlayer8'");
    target.mPlayer8 = view;
    view = finder.findRequiredView(source, R.id.create_lineup_two_player_container, "field 'mTwoPlayerContainer'");
    target.mTwoPlayerContainer = (ViewGroup) finder.castView(view, R.id.create_lineup_two_player_container, "field 'mTwoPlayerContainer'");
    view = finder.findRequiredView(source, R.id.create_lineup_save_player, "field 'mSavePlayerButton'");
    target.mSavePlayerButton = (Button) finder.castView(view, R.id.create_lineup_save_player, "field 'mSavePlayerButton'");
    view = finder.findRequiredView(source, R.id.create_lineup_max_onfire, "field 'mMaxOnfireText'");
    target.mMaxOnfireText = (TextView) finder.castView(view, R.id.create_lineup_max_onfire, "field 'mMaxOnfireText'");
    view = finder.findRequiredView(source, R.id.create_lineup_season, "field 'mBySeasonText'");
    target.mBySeasonText = (TextView) finder.castView(view, R.id.create_lineup_season, "field 'mBySeasonText'");
    view = finder.findRequiredView(source, R.id.create_lineup_late, "field 'mByLateText'");
    target.mByLateText = (TextView) finder.castView(view, R.id.create_lineup_late, "field 'mByLateText'");
    view = finder.findRequiredView(source, R.id.choice_player_auto, "field 'mChoicePlayerAutoImg'");
    target.mChoicePlayerAutoImg = (ImageView) finder.castView(view, R.id.choice_player_auto, "field 'mChoicePlayerAutoImg'");
    view = finder.findRequiredView(source, R.id.choice_player_auto_text, "field 'mChoicePlayerAutoTxt'");
    target.mChoicePlayerAutoTxt = (TextView) finder.castView(view, R.id.choice_player_auto_text, "field 'mChoicePlayerAutoTxt'");
  }

  /**
   * Nulling every reference lets the views be collected once the activity drops them. The fields
   * must not be touched after this until bind runs again.
   */
  public void unbind(T target) {
    target.mListView = null;
    target.mPlayer1 = null;
    target.mPlayer2 = null;
    target.mPlayer3 = null;
    target.mPlayer4 = null;
    target.mPlayer5 = null;
    target.mPlayer6 = null;
    target.mPlayer7 = null;
    target.mPlayer8 = null;
    target.mTwoPlayerContainer = null;
    target.mSavePlayerButton = null;
    target.mMaxOnfireText = null;
    target.mBySeasonText = null;
    target.mByLateText = null;
    target.mChoicePlayerAutoImg = null;
    target.mChoicePlayerAutoTxt = null;
  }
}
