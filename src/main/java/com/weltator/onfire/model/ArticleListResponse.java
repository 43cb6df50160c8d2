package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.Date;

public class ArticleListResponse {
    @c_2(a = "data")
    public ArrayList<Article> data = new ArrayList<>();

    @c_2(a = "next_offset")
    public String nextOffset;

    public static class Article {
        @c_2(a = "thumb")
        public String thumb;

        @c_2(a = "comment_total")
        public String commentTotal;

        @c_2(a = "articleid")
        public String articleId;

        @c_2(a = "title")
        public String title;

        /**
         * Here ctime is a Date, while GameListResponse.GameRecord keeps its ctime as a long.
         */
        @c_2(a = "ctime")
        public Date ctime;
    }

}
