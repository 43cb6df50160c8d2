package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Page of activity items with nextOffset as a String. items starts empty, not null.
 */
public class ArticleListResponse2 extends BaseResponse2 {

    @c_2(a = "next_offset")
    public String nextOffset;

    @c_2(a = "data")
    public List<ActivityItem> items = new ArrayList<>();

    public static class ArticleRef {
        @c_2(a = "title")
        public String title;

        @c_2(a = "articleid")
        public String articleId;
    }

    public static class PostRef {
        @c_2(a = "title")
        public String title;

        @c_2(a = "id")
        public String postId;
    }

    /**
     * article and post are separate slots and either may be null.
     */
    public static class ActivityItem {

        @c_2(a = "type")
        public String type;

        @c_2(a = "articleInfo")
        public ArticleRef article;

        @c_2(a = "postInfo")
        public PostRef post;

        @c_2(a = "ctime")
        public String createTime;
    }
}
