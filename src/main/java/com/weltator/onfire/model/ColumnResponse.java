/*
 * Parses a list of named columns under the capitalised Columns key, each with a name and a data
 * URL; the list starts empty.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ColumnResponse {

    @SerializedName("Columns")
    public ArrayList<ColumnItem> columns = new ArrayList<>();

    public static class ColumnItem {
        @SerializedName("name")
        public String name;

        @SerializedName("dataUrl")
        public String dataUrl;
    }
}
