package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * data defaults to false when no value is set.
 */
public class BooleanResponse3 extends BaseResponse2 {

    @c_2(a = "data")
    public boolean data;
}
