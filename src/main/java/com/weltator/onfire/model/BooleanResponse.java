/*
 * Adds a boolean "data" field to BaseResponse2. Because it is primitive, it reads as false when
 * the key is missing.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class BooleanResponse extends BaseResponse2 {

    @SerializedName("data")
    public boolean data;
}
