package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse extends BaseResponse2 {

    /**
     * Starts as an empty list, so a new instance never holds null.
     */
    @c_2(a = "data")
    public List<Category> categories = new ArrayList<>();

    public class Category {
        @c_2(a = "name")
        public String name;
        @c_2(a = "topics")
        public List<TopicsResponse.Topic> topics;
    }
}
