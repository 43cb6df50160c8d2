/*
 * Holds two values from the num1 and num2 keys as strings, with no BaseResponse2 fields.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class NumberResponse {

    @SerializedName("data")
    public NumberPair data;

    public static class NumberPair {

        @SerializedName("num1")
        public String firstNumber;

        @SerializedName("num2")
        public String secondNumber;
    }

}
