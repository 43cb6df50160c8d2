package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * showShare defaults to false when no value is set.
 */
public class ShowShareResponse extends BaseResponse2 {

    @c_2(a = "showShare")
    public boolean showShare;
}
