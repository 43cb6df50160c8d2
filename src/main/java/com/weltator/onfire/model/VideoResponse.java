/*
 * Holds one VideoInfo under data with name, summary, thumb, a duration in whole seconds and an
 * isParted flag.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class VideoResponse extends BaseResponse2 {

    @SerializedName("data")
    public VideoInfo data;

    public class VideoInfo {

        @SerializedName("name")
        public String name;

        @SerializedName("summary")
        public String summary;

        @SerializedName("thumb")
        public String thumb;

        /**
         * An int, so it is 0 when the key is absent. For example, 125 means two minutes five
         * seconds.
         */
        @SerializedName("seconds")
        public int seconds;

        @SerializedName("isParted")
        public boolean isParted;
    }
}
