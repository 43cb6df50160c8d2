/*
 * Gson model of one page of user profiles plus the next page offset.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;
import com.weltator.onfire.model.UserProfileResponse.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class PagedListResponse extends BaseResponse2 {

    /**
     * Starts as an empty list, so an absent data key leaves it empty rather than null.
     */
    @SerializedName("data")
    public List<UserProfile> data = new ArrayList<>();

    @SerializedName("next_offset")
    public String nextOffset;
}
