/*
 * Response envelope whose data key holds one FeedResponse.Post, alongside BaseResponse2's fields.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class ArticleDetailResponse extends BaseResponse2 {

    @SerializedName("data")
    public FeedResponse.Post data;
}
