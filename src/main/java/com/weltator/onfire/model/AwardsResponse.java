/*
 * Wraps a single AwardsData object read from the "data" key.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class AwardsResponse {
    @SerializedName("data")
    public AwardsData data;
}
