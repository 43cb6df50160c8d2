/*
 * Maps a paged JSON list of activity entries, each with a type, a creation time string and a
 * reference to an article or a post; nextOffset carries the cursor for the next page.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArticleListResponse2 extends BaseResponse2 {

    @SerializedName("next_offset")
    public String nextOffset;

    /**
     * Starts as an empty list, so it stays non-null when the key is absent from the JSON.
     */
    @SerializedName("data")
    public List<ActivityItem> items = new ArrayList<>();

    public static class ArticleRef {
        @SerializedName("title")
        public String title;

        @SerializedName("articleid")
        public String id;
    }

    public static class PostRef {
        @SerializedName("title")
        public String title;

        @SerializedName("id")
        public String id;
    }

    public static class ActivityItem {

        @SerializedName("type")
        public String type;

        @SerializedName("articleInfo")
        public ArticleRef article;

        @SerializedName("postInfo")
        public PostRef post;

        @SerializedName("ctime")
        public String createTime;
    }
}
