/*
 * Carries one string read from the "data" key, alongside the BaseResponse2 fields.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class ContentResponse extends BaseResponse2 {

    @SerializedName("data")
    public String content;
}
