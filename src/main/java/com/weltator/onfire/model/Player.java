/*
 * Player model whose id, position, lastName and injury come from JSON keys. points, rebounds and
 * assists carry no @SerializedName and start at 0.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class Player {
    @SerializedName("id")
    public String id;

    @SerializedName("position")
    public int position;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("injury")
    public String injury;

    public double points;
    public double rebounds;
    public double assists;
}
