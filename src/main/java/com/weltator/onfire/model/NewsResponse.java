/*
 * Gson model of a news reply: a payload with a title, url and a list of named groups, each holding
 * its articles; getNewsMap regroups them into a map from group to article list.
 */
package com.weltator.onfire.model;

import com.weltator.onfire.deserializer.ContentType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsResponse extends BaseResponse2 {

    @SerializedName("data")
    public NewsPayload data;

    /**
     * Requires data to be non-null; otherwise this throws a NullPointerException.
     */
    public List<NewsGroup> getTrackList(){
        return data.trackList;
    }

    public Map<NewsGroup, List<NewsArticle>> getNewsMap(){
        // NewsGroup does not override equals or hashCode, so keys compare by identity: two groups
        // with the same name stay separate entries, and lookups need the same group object.
        // HashMap keeps no order, so iterate getTrackList() when order matters.
        Map<NewsGroup, List<NewsArticle>> map = new HashMap<>();
        for(int i = 0; i < getTrackList().size(); i++){
            NewsGroup group = getTrackList().get(i);
            map.put(group, group.news);
        }
        return map;
    }

    public class NewsPayload {

        @SerializedName("title")
        public String title;
        @SerializedName("url")
        public String url;
        @SerializedName("trackList")
        public List<NewsGroup> trackList;
    }

    public class NewsGroup {

        @SerializedName("name")
        public String name;
        @SerializedName("news")
        public List<NewsArticle> news;

        @Override
        public String toString() {
            return name;
        }
    }

    public class NewsArticle {

        @SerializedName("columnid")
        public String columnid;
        @SerializedName("articleid")
        public String articleid;
        @SerializedName("type")
        public ContentType type;
        @SerializedName("title")
        public String title;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("is_top")
        public String isTop;
        @SerializedName("ctime")
        public Date createTime;
        @SerializedName("images_total")
        public int imagesTotal;
        @SerializedName("comment_total")
        public int commentTotal;
        @SerializedName("summary")
        public String summary;
        @SerializedName("images")
        public ArrayList<AdItem> images;
        @SerializedName("url")
        public String url;
        @SerializedName("should_pay")
        public boolean shouldPay;
    }
}
