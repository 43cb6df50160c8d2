/*
 * Response whose data key is a plain list of strings, empty when the key is absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StringListResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<String> items = new ArrayList<>();
}
