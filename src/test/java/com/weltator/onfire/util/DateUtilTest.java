/*
 * Checks relative time text: under an hour it counts whole minutes, and a time before yesterday is
 * shown as a date.
 */
package com.weltator.onfire.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    @Test
    public void relativeTimeCountsWholeMinutesUnderAnHour() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.formatRelativeTime(now - 10_000));
        // 150 s is 2.5 minutes and shows as 2分钟前, so minutes round down; 3,599 s gives 59.
        assertEquals("2分钟前", DateUtil.formatRelativeTime(now - 150_000));
        assertEquals("59分钟前", DateUtil.formatRelativeTime(now - 3_599_000));
    }

    @Test
    public void theDayBeforeYesterdayIsShownAsADateNotAsYesterday() {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        int year = day.get(Calendar.YEAR);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Midnight today in GMT+08:00, moved back a day and a minute, lands at 23:59 on the day
        // before yesterday.
        day.add(Calendar.MINUTE, -1);
        long date = day.getTimeInMillis();
        // The year is read before the shift, so on 2 January the date falls in the previous year
        // and the format with the year is expected.
        String format = day.get(Calendar.YEAR) == year ? "MM月dd日" : "yyyy年MM月dd日";
        assertEquals(DateUtil.formatDate(format, date), DateUtil.formatRelativeTime(date));
    }
}
