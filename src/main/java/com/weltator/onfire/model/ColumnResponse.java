package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.ArrayList;

/**
 * Unlike most responses here, this does not extend BaseResponse2, and its key "Columns" is
 * capitalised.
 */
public class ColumnResponse {

    @c_2(a = "Columns")
    public ArrayList<ColumnItem> columns = new ArrayList<>();

    public static class ColumnItem {
        @c_2(a = "name")
        public String name;

        @c_2(a = "dataUrl")
        public String dataUrl;
    }
}
