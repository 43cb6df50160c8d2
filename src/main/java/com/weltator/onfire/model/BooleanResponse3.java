/*
 * Response whose data key is a single boolean, defaulting to false.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class BooleanResponse3 extends BaseResponse2 {

    @SerializedName("data")
    public boolean data;
}
