package com.weltator.onfire.model;

import com.b.a.a.c_2;

public class BooleanResponse extends BaseResponse2 {

    /**
     * This is a primitive, so it starts false and can never hold null.
     */
    @c_2(a = "data")
    public boolean data;
}
