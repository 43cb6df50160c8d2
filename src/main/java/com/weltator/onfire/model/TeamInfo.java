/*
 * Gson model of a team: id, name and a playoff description string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class TeamInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("playoff_desc")
    public String playoffDesc;
}
