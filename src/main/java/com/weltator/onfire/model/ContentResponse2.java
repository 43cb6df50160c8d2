package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reuses ActivityPage.ActivityItem as its payload, so any change to that type applies here
 * too.
 */
public class ContentResponse2 extends BaseResponse2 {
    @SerializedName("data")
    public ActivityPage.ActivityItem data;
}
