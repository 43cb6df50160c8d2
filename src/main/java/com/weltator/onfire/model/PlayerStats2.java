/*
 * Holds one player's integer counting stats read from JSON; the rebs key fills rebounds, and any
 * key absent from the JSON leaves its field at 0.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class PlayerStats2 {
    @SerializedName("points")
    public int points;

    @SerializedName("rebs")
    public int rebounds;

    @SerializedName("assists")
    public int assists;

    @SerializedName("steals")
    public int steals;

    @SerializedName("blocks")
    public int blocks;

    @SerializedName("turnovers")
    public int turnovers;
}
