/*
 * Gson model of a box score: a summary plus sections, each with header texts and a flat list of
 * positioned cells.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoxScoreResponse {

    @SerializedName("summary")
    public String summary;
    @SerializedName("data")
    public List<BoxScoreSection> data;

    public static class BoxScoreSection {

        @SerializedName("sectionHeaders")
        public List<String> sectionHeaders;
        @SerializedName("cells")
        public List<BoxScoreCell> cells;
    }

    public static class BoxScoreCell {

        public int rowIndex;
        public int colIndex;
        @SerializedName("data")
        public List<String> data;
        @SerializedName("player")
        public ChannelTag player;
        @SerializedName("team")
        public TeamInfo team;

    }
}
