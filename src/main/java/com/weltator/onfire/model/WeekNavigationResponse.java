/*
 * Gson maps data into WeekNavigation. Unlike the sibling responses, this class does not extend
 * BaseResponse2.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class WeekNavigationResponse{

    @SerializedName("data")
    public WeekNavigation weekNav;

}
