package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * A plain wrapper that is not a BaseResponse2; the payload sits under "data".
 */
public class AwardsResponse {
    @c_2(a = "data")
    public AwardsData data;
}
