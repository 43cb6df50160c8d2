/*
 * Lists users with a contribution value string each. Each user reuses the FeedResponse2.UserRef
 * shape, and data starts as an empty list.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContributionListResponse extends BaseResponse2 {

    @SerializedName("data")
    public List<ContributionItem> data = new ArrayList<>();

    public class ContributionItem {

        @SerializedName("userInfo")
        public FeedResponse2.UserRef userInfo;

        @SerializedName("contributionValue")
        public String contributionValue;
    }
}
