/*
 * Gson model for a response whose data is one boolean, false when absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class FlagResponse extends BaseResponse2 {
    @SerializedName("data")
    public boolean data;
}
