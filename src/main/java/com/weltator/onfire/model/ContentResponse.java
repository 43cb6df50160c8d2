package com.weltator.onfire.model;

import com.b.a.a.c_2;

public class ContentResponse extends BaseResponse2 {

    /**
     * The "data" value maps straight to a string, not to an object.
     */
    @c_2(a = "data")
    public String content;
}
