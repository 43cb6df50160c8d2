package com.weltator.onfire.util;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    @Test
    public void relativeTimeCountsWholeMinutesUnderAnHour() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.formatRelativeTime(now - 10_000));
        assertEquals("2分钟前", DateUtil.formatRelativeTime(now - 150_000));
        assertEquals("59分钟前", DateUtil.formatRelativeTime(now - 3_599_000));
    }
}
