/*
 * Gson target for a list of items, each with an other_id string, a title and an integer type. The
 * list starts empty, so a missing "data" key yields no items.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<Item> items = new ArrayList<>();

    public static class Item {
        @SerializedName("other_id")
        public String otherId;

        @SerializedName("title")
        public String title;

        @SerializedName("type")
        public int type;

        public Item() {

        }
    }
}
