/*
 * Gson target carrying a list of lists of PosItem entries, the user's own UserPos, a match status
 * string and a button tip string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MatchPosResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<List<PosItem>> data = new ArrayList<>();

    @SerializedName("userPos")
    public UserPos userPos;

    @SerializedName("matchStatus")
    public String matchStatus;

    @SerializedName("buttonTip")
    public String buttonTip;

    public static class PosItem {

        @SerializedName("userid")
        public String userId;

        @SerializedName("pid")
        public String pid;

        @SerializedName("title")
        public String title;

        @SerializedName("detail")
        public String detail;

    }

    public static class UserPos {

        @SerializedName("id")
        public String id;

        @SerializedName("pos")
        public String pos;

    }

}
