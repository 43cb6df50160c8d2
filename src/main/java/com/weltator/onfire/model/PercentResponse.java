/*
 * Wraps a Percent object whose float percent reads as 0 when the key is absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class PercentResponse {
    @SerializedName("data")
    public Percent data;

    public static class Percent {
        @SerializedName("percent")
        public float percent;
    }
}
