package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class ListResponse extends BaseResponse2 {

    /**
     * Empty by default, so a new instance never carries a null list.
     */
    @c_2(a = "data")
    public List<Item> items = new ArrayList<>();

    public static class Item {
        @c_2(a = "other_id")
        public String otherId;

        @c_2(a = "title")
        public String title;

        @c_2(a = "type")
        public int type;

        public Item() {

        }
    }
}
