/*
 * Gson model for a response whose data is a single topic.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class TopicResponse extends BaseResponse2 {
    @SerializedName("data")
    public TopicsResponse.Topic data;
}
