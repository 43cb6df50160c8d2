/*
 * Wraps one ScheduleResponse.Match read from the "data" key. It does not extend BaseResponse2.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class DataResponse {
    @SerializedName("data")
    public ScheduleResponse.Match data;
}
