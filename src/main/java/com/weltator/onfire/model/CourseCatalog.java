/*
 * Response that Gson maps into named categories, each listing products with an id, name,
 * thumbnail, three prices kept as strings and an int type. categories starts as an empty list when
 * the default constructor runs.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CourseCatalog extends BaseResponse2 {

    @SerializedName("data")
    public List<Category> categories = new ArrayList<>();

    public class Category {

        @SerializedName("name")
        public String name;

        @SerializedName("list")
        public List<Product> products;
    }

    public class Product {

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("diamond_price")
        public String diamondPrice;

        @SerializedName("score_price")
        public String scorePrice;

        @SerializedName("rmbPrice")
        public String rmbPrice;

        @SerializedName("type")
        public int type;

    }
}
