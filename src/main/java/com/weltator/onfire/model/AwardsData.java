/*
 * Gson target holding a BetRecord list and an AwardList for each of three periods, read from the
 * day, week and month keys and their matching Awards keys.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwardsData {
    @SerializedName("day")
    public List<BetRecord> day;

    @SerializedName("week")
    public List<BetRecord> week;

    @SerializedName("month")
    public List<BetRecord> month;

    @SerializedName("dayAwards")
    public AwardList dayAwards;

    @SerializedName("weekAwards")
    public AwardList weekAwards;

    @SerializedName("monthAwards")
    public AwardList monthAwards;
}
