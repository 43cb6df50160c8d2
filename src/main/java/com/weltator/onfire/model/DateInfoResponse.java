/*
 * Gson target whose "data" object holds four date strings: lastDate, now, nextDate and today. They
 * stay raw strings with no parsing here.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class DateInfoResponse extends BaseResponse2 {

    @SerializedName("data")
    public DateInfo data;

    public class DateInfo {

        @SerializedName("lastDate")
        public String lastDate;

        @SerializedName("now")
        public String now;

        @SerializedName("nextDate")
        public String nextDate;

        @SerializedName("today")
        public String today;

    }

}
