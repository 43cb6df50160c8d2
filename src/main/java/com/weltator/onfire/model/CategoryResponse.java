/*
 * Gson target listing categories under "data", each with a name and a list of
 * TopicsResponse.Topic. The list starts empty, so an absent key yields no categories.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<Category> categories = new ArrayList<>();

    public class Category {
        @SerializedName("name")
        public String name;
        @SerializedName("topics")
        public List<TopicsResponse.Topic> topics;
    }
}
