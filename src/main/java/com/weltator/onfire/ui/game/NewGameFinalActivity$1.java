/*
 * Handles taps on the match's lineup list. Tapping a row after position 0 shows that lineup's
 * rank, details and players in the activity and points its confirm button at navigateToLineup for
 * the tapped lineup. Access depends on the activity's gameStarted, hasLineup and viewMode fields,
 * which the room response callback fills in. navigateToLineup then opens a lineup comparison
 * through IntentRouter, against either the room's selected lineup or the logged-in user.
 */
package com.weltator.onfire.ui.game;

import android.view.View;
import android.widget.AdapterView;

import com.weltator.onfire.model.RoomResponse;
import com.weltator.onfire.router.IntentRouter;
import com.weltator.onfire.util.ToastUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class NewGameFinalActivity$1 implements AdapterView.OnItemClickListener {

    final NewGameFinalActivity activity;

    NewGameFinalActivity$1(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    @Instrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int location, long id) {
        // Passes the click to VdsAgent before any handling.
        VdsAgent.onItemClick(this, parent, view, location, id);
        if (location > 0) {
            //如果比赛没开始，点击其他选手，会提示比赛开始后才能查看其他人的阵容
            if (activity.gameStarted && activity.hasLineup || !"1".equals(activity.viewMode)) {
                RoomResponse.Lineup lineup = (RoomResponse.Lineup) parent.getItemAtPosition(location);
                if (lineup != null) {
                    if (lineup.players.size() == 0) {
                        ToastUtils.showToastMessage(activity.context, "暂时没有阵容");
                    } else {
                        // Rebound on each tap, so the confirm button always acts on the lineup
                        // tapped last.
                        activity.confirmButton.setOnClickListener(v -> navigateToLineup(lineup, v));
                        if (lineup.players.size() != 0) {
                            // Rank is shown one-based, so a rank of 0 becomes the first-place
                            // text.
                            NewGameFinalActivity.showRankTitle(activity, lineup.room.roomName, String.format("第%d名", Integer.valueOf(lineup.rank) + 1));
                            NewGameFinalActivity.showLineupDetail(activity, lineup);
                        }
                        NewGameFinalActivity.showPlayers(activity, lineup.players);
                        // Scrolls the list back to its first row after the detail views are
                        // updated.
                        activity.listView.setSelection(0);
                    }
                }
            } else {
                ToastUtils.showToastMessage(activity.context, "比赛开始后才能查看其他人的阵容");
            }
        }
    }

    final void navigateToLineup(RoomResponse.Lineup data, View view) {
        String title;
        // positionType 1 and 2 pick their own titles, and any other value falls back to
        // titleDefault.
        if (activity.positionType == 1) {
            title = activity.titleFirst;
        } else if (activity.positionType == 2) {
            title = activity.titleSecond;
        } else {
            title = activity.titleDefault;
        }
        // In lineupMode 1 the tapped room is compared with selectedLineup's room, which is stored
        // only in that mode. Otherwise the logged-in user's id is compared with it, and a
        // signed-out user gets no action.
        if (activity.lineupMode == 1) {
            if (activity.selectedLineup != null && activity.selectedLineup.room != null) {
                IntentRouter.openLineupContrast(activity.context, data.room.roomId, activity.selectedLineup.room.roomId, title, activity.subjectId, activity.roomName, activity.source);
            } else {
                ToastUtils.showToastMessage(activity.context, "该名人没有布阵");
            }
        } else if (activity.userSession.isLoggedIn()) {
            IntentRouter.openLineupContrast(activity.context, activity.userSession.getUserInfo().userId, data.room.roomId, title, activity.subjectId, activity.roomName, activity.source);
        }
    }
}
