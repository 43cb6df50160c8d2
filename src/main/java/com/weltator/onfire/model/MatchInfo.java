/*
 * Response whose data object carries a match id, a channel and a battle flag, all kept as strings.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class MatchInfo extends BaseResponse2{
    @SerializedName("data")
    public MatchData matchData;

    public class MatchData {
        @SerializedName("id")
        public String matchId;
        @SerializedName("channel")
        public String channel;
        @SerializedName("is_battle")
        public String isBattle;
    }
}
