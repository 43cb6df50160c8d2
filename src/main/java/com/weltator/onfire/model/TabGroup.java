/*
 * Holds four fixed tab slots read from JSON and returns those whose show flag is set, in slot
 * order.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TabGroup {
    @SerializedName("first")
    public TabItem first;

    @SerializedName("second")
    public TabItem second;

    @SerializedName("third")
    public TabItem third;

    @SerializedName("fourth")
    public TabItem fourth;

    public TabGroup() {
    }

    public TabGroup(TabItem first, TabItem second, TabItem third, TabItem fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds a new list on each call, checking first, second, third and fourth in order; for
     * example, with only first and third visible it returns [first, third], and with none visible
     * an empty list. All four slots must be non-null.
     */
    public List<TabItem> getVisibleItems() {
        List<TabItem> result = new ArrayList<>();
        if (first.visible) {
            result.add(first);
        }
        if (second.visible) {
            result.add(second);
        }
        if (third.visible) {
            result.add(third);
        }
        if (fourth.visible) {
            result.add(fourth);
        }
        return result;
    }

    public static class TabItem {

        @SerializedName("type")
        public String type;

        @SerializedName("title")
        public String title;

        @SerializedName("show")
        public boolean visible;

        public TabItem() {
        }

        /**
         * Parameters run title, type, visible, which differs from the order in which the fields
         * are declared.
         */
        public TabItem(String title, String type, boolean visible) {
            this.title = title;
            this.type = type;
            this.visible = visible;
        }
    }
}
