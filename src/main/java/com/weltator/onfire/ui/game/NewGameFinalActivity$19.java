/*
 * Receives the room response for NewGameFinalActivity. On success it copies the room's status,
 * mode and limit fields into the activity, refreshes its views, wires the three filter buttons and
 * hands the room to loadData. On failure it only shows the server message. In both cases it
 * dismisses any loading dialog.
 */
package com.weltator.onfire.ui.game;

import android.view.View;

import com.weltator.onfire.api.ApiCallback;
import com.weltator.onfire.api.ApiResponse;
import com.weltator.onfire.model.RoomResponse;
import com.weltator.onfire.util.ToastUtils;

class NewGameFinalActivity$19 extends ApiCallback<RoomResponse> {

    final NewGameFinalActivity activity;

    NewGameFinalActivity$19(NewGameFinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(ApiResponse<RoomResponse> response) {
        if (response.isSuccessful()) {
            RoomResponse.MatchInfo match = response.getData().room;
            RoomResponse.RoomInfo roomInfo = match.roomInfo;
            // Any status other than "0" counts as open.
            activity.isOpen = !"0".equals(roomInfo.status);
            activity.roomTitle = roomInfo.roomName;
            activity.roomStatus = roomInfo.status;
            activity.lineupMode = roomInfo.lineupMode;
            activity.roomRank = roomInfo.roomRank;
            activity.viewMode = match.viewModeCode;
            if (activity.lineupMode == 1) {
                // The selected lineup is kept only in lineupMode 1, the only mode in which
                // navigateToLineup reads it.
                activity.selectedLineup = response.getData().room.selectedLineup;
            }
            activity.scoreLimit = roomInfo.scoreLimit;
            activity.joinStatus = roomInfo.joinStatus;

            activity.updateViews();

            activity.filterButton1.setOnClickListener(v -> onFilterClick1(v));
            activity.filterButton2.setOnClickListener(v -> onFilterClick2(v));
            activity.filterButton3.setOnClickListener(v -> onFilterClick3(v));

            NewGameFinalActivity.loadData(activity, response.getData().room);

            // Set after loadData has run. The retry check below and the item click handler read
            // it.
            activity.hasLineup = response.getData().room.hasLineup;
            // The retry button appears only for an open room that has no lineup and is not in
            // lineupMode 1.
            if (activity.isOpen && !activity.hasLineup && activity.lineupMode != 1) {
                activity.retryButton.setVisibility(View.VISIBLE);
                activity.retryButton.setOnClickListener(v -> onRetryClick(v));
            }
        } else {
            ToastUtils.showToastMessage(activity.context, response.getErrorMessage());
        }

        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // Cleared so that a later response does not dismiss the same dialog again.
            activity.loadingDialog = null;
        }
    }

    final void onFilterClick3(android.view.View view) {
        NewGameFinalActivity.requestFilter(activity, 3);
    }

    final void onFilterClick2(android.view.View view) {
        NewGameFinalActivity.requestFilter(activity, 2);
    }

    final void onFilterClick1(android.view.View view) {
        NewGameFinalActivity.requestFilter(activity, 1);
    }

    private void onRetryClick(View v) {
        activity.reloadData();
    }
}
