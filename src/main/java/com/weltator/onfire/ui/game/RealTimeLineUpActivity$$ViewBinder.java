/*
 * Looks up each view the lineup screen needs in the given source and stores it in the matching
 * RealTimeLineUpActivity field, then clears those same fields on unbind. findRequiredView fails
 * when an id is absent from the layout, and castView hands the found view back as the field's
 * declared type. The ids and field types here must therefore stay in step with the activity and
 * its layout. The quoted field names only feed the error text.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weltator.onfire.R;

public class RealTimeLineUpActivity$$ViewBinder<T extends RealTimeLineUpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.create_lineup_listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.create_lineup_listview, "field 'mListView'");
        // The eight player slots are plain View fields, so they are assigned straight from the
        // lookup with no cast step.
        target.mPlayer1 = finder.findRequiredView(source, R.id.layout_player1, "field 'mPlayer1'");
        target.mPlayer2 = finder.findRequiredView(source, R.id.layout_player2, "field 'mPlayer2'");
        target.mPlayer3 = finder.findRequiredView(source, R.id.layout_player3, "field 'mPlayer3'");
        target.mPlayer4 = finder.findRequiredView(source, R.id.layout_player4, "field 'mPlayer4'");
        target.mPlayer5 = finder.findRequiredView(source, R.id.layout_player5, "field 'mPlayer5'");
        target.mPlayer6 = finder.findRequiredView(source, R.id.layout_player6, "field 'mPlayer6'");
        target.mPlayer7 = finder.findRequiredView(source, R.id.layout_player7, "field 'mPlayer7'");
        target.mPlayer8 = finder.findRequiredView(source, R.id.layout_player8, "field 'mPlayer8'");
        view = finder.findRequiredView(source, R.id.create_lineup_two_player_container, "field 'mTwoPlayerContainer'");
        target.mTwoPlayerContainer = finder.castView(view, R.id.create_lineup_two_player_container, "field 'mTwoPlayerContainer'");
        view = finder.findRequiredView(source, R.id.create_lineup_season, "field 'mBySeasonText'");
        target.mBySeasonText = finder.castView(view, R.id.create_lineup_season, "field 'mBySeasonText'");
        view = finder.findRequiredView(source, R.id.create_lineup_late, "field 'mByLateText'");
        target.mByLateText = finder.castView(view, R.id.create_lineup_late, "field 'mByLateText'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, so the activity keeps no views after unbinding; a
        // field added to bind must be cleared here too.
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
        target.mBySeasonText = null;
        target.mByLateText = null;
    }
}
