/*
 * Gson maps data into PurchaseInfo, which combines an article, a single articleGoods item, a list
 * of authorGoods, the payedUsers list, the author profile and two boolean flags.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PurchaseResponse extends BaseResponse2 {

    public static class Author {
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("name")
        public String name;
        @SerializedName("order_count")
        public String orderCount;
        @SerializedName("intro")
        public String intro;
    }

    public static class Article {
        @SerializedName("title")
        public String title;
        @SerializedName("summary")
        public String summary;
        /**
         * ctime is read as a Date, so its JSON form must match the date format the Gson instance
         * is set up for, or parsing fails.
         */
        @SerializedName("ctime")
        public Date createTime;
    }

    public static class Goods {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * Prices and counts stay as strings as sent; convert them before any arithmetic.
         */
        @SerializedName("rmb_price")
        public String rmbPrice;
    }

    public static class PurchaseInfo {
        @SerializedName("article")
        public Article article;

        @SerializedName("articleGoods")
        public Goods articleGoods;

        @SerializedName("authorGoods")
        public List<Goods> authorGoods;

        @SerializedName("payedUsers")
        public List<UserInfo2> payedUsers;

        /**
         * Primitives: absent keys leave both flags false.
         */
        @SerializedName("hasPayed")
        public boolean hasPayed;

        @SerializedName("hasOrderAuthor")
        public boolean hasOrderAuthor;

        @SerializedName("author")
        public Author author;
    }

    @SerializedName("data")
    public PurchaseInfo purchase;
}
