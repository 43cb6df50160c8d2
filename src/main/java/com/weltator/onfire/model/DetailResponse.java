/*
 * Response envelope holding one TopicsResponse.Topic under the data key.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class DetailResponse extends BaseResponse2 {

    @SerializedName("data")
    public TopicsResponse.Topic data;
}
