package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

/**
 * A single count; CountDeserializer fills it from "count".
 */
public class CountInfo {
    @SerializedName("count")
    public int count;
}
