/*
 * Response carrying one boolean showShare flag, which is false when the key is absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class ShowShareResponse extends BaseResponse2 {

    @SerializedName("showShare")
    public boolean showShare;
}
