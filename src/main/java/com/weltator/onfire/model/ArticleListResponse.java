/*
 * Gson target for a batch of articles, each with a thumbnail, a comment total, an id, a title and
 * a creation Date, returned alongside a next_offset string.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class ArticleListResponse {
    /**
     * The initializer leaves an empty list when the JSON has no "data" key, so callers can iterate
     * without a null check in that case.
     */
    @SerializedName("data")
    public ArrayList<Article> data = new ArrayList<>();

    @SerializedName("next_offset")
    public String nextOffset;

    public static class Article {
        @SerializedName("thumb")
        public String thumb;

        @SerializedName("comment_total")
        public String commentTotal;

        @SerializedName("articleid")
        public String articleId;

        @SerializedName("title")
        public String title;

        @SerializedName("ctime")
        public Date ctime;
    }

}
