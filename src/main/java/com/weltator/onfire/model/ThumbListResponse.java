/*
 * Holds a list of thumbnail entries, each with one thumb string. data starts empty, so a missing
 * key gives an empty list.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ThumbListResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<ThumbItem> data = new ArrayList<>();

    public class ThumbItem {

        @SerializedName("thumb")
        public String thumb;

    }
}
