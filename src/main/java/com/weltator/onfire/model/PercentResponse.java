package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * This is not a BaseResponse2; only the "data" object is mapped.
 */
public class PercentResponse {
    @c_2(a = "data")
    public Percent data;

    public static class Percent {
        @c_2(a = "percent")
        public float percent;
    }
}
