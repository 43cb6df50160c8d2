package com.weltator.onfire.model;

import com.b.a.a.c_2;

/**
 * Reuses ActivityResponse.ActivityItem as its payload, so any change to that type applies here
 * too.
 */
public class ContentResponse2 extends BaseResponse2 {
    @c_2(a = "data")
    public ActivityResponse.ActivityItem data;
}
