/*
 * Gson model whose data holds an integer result and a message string; result is 0 when absent.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class ResultResponse extends BaseResponse2 {

    @SerializedName("data")
    public ResultPayload data;

    public class ResultPayload {

        @SerializedName("result")
        public int result;
        @SerializedName("msg")
        public String msg;
    }
}
