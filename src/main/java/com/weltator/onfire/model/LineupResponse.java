/*
 * Gson maps the response's data object into LineupData, whose lineupList holds RoomResponse.Lineup
 * entries.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LineupResponse extends BaseResponse2 {

    @SerializedName("data")
    public LineupData data;

    public class LineupData {

        @SerializedName("lineupList")
        public List<RoomResponse.Lineup> lineups;

    }

}
