/*
 * Response carrying a charge string plus a nested object with the charge id and order number.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

public class ChargeResponse extends BaseResponse2 {

    @SerializedName("charge")
    public String chargeText;

    @SerializedName("data")
    public ChargeData data;

    public class ChargeData {
        @SerializedName("id")
        public String chargeId;

        @SerializedName("order_no")
        public String orderNo;
    }
}
