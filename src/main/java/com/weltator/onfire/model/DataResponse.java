package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * This is not a BaseResponse2; "data" holds a single match object.
 */
public class DataResponse {
    @c_2(a = "data")
    public MatchResponse.Match data;
}
