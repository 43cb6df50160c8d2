/*
 * Gson model for a response whose data is one string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class StringResponse extends BaseResponse2 {
    @SerializedName("data")
    public String data;
}
