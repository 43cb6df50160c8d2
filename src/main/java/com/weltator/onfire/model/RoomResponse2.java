/*
 * Gson target for a room response. Its "data" holds a room record with name, owner id and currency
 * type, plus dateNum, lastDateNum and nextDateNum as strings.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class RoomResponse2 extends BaseResponse2 {

    @SerializedName("data")
    public RoomData data;

    /**
     * RoomData and RoomInfo are inner classes, not static, so each instance is tied to an
     * enclosing RoomResponse2 instance.
     */
    public class RoomData {

        @SerializedName("room")
        public RoomInfo room;

        @SerializedName("dateNum")
        public String dateNum;

        @SerializedName("lastDateNum")
        public String lastDateNum;

        @SerializedName("nextDateNum")
        public String nextDateNum;

    }

    public class RoomInfo {

        @SerializedName("name")
        public String name;

        @SerializedName("ownerid")
        public String ownerId;

        @SerializedName("currency_type")
        public String currencyType;
    }

}
