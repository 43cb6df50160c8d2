/*
 * Gson maps data into a list of Message2 records. Each holds a sender name, a room reference
 * reusing RoomListResponse.Room, and string state, type and ctime values.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageListResponse extends BaseResponse2 {


    public class Message2 {
        @SerializedName("ctime")
        public String ctime;
        @SerializedName("fromUser")
        public Sender fromUser;
        @SerializedName("id")
        public String id;
        @SerializedName("roomInfo")
        public RoomListResponse.Room roomInfo;
        @SerializedName("state")
        public String state;
        @SerializedName("type")
        public String type;
    }

    public class Sender {
        @SerializedName("screen_name")
        public String screenName;
    }

    @SerializedName("data")
    public List<Message2> messages = new ArrayList<Message2>();
}
