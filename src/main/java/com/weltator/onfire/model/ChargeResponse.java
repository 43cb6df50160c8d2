package com.weltator.onfire.model;

import com.b.a.a.c_2;

public class ChargeResponse extends BaseResponse2 {

    @c_2(a = "charge")
    public String chargeText;

    @c_2(a = "data")
    public ChargeData data;

    /**
     * An inner class rather than a nested static one, so every ChargeData instance needs an
     * enclosing ChargeResponse.
     */
    public class ChargeData {
        @c_2(a = "id")
        public String chargeId;

        @c_2(a = "order_no")
        public String orderNo;
    }
}
