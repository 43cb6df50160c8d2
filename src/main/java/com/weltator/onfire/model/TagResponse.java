/*
 * Gson model of tags: the user's own tags and groups of selectable tags, each tag carrying its
 * group id.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TagResponse {

    @SerializedName("data")
    public TagPayload data;

    public static class TagPayload {

        @SerializedName("userTags")
        public List<UserTag> userTags;
        @SerializedName("tagGroups")
        public List<TagGroup> tagGroups;

    }

    public static class TagGroup{

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("tags")
        public List<UserTag> tags = new ArrayList<>();

    }

    public static class UserTag {

        @SerializedName("groupid")
        public String groupid;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        /**
         * Neither annotated nor transient, so Gson fills it from a selected key if one is sent and
         * leaves it false otherwise.
         */
        public boolean selected;
    }
}
