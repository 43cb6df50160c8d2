/*
 * Formats timestamps for display, mostly in the fixed GMT+08:00 zone. formatDate applies a
 * pattern. Depending on the timestamp's age, formatRelativeTime picks a just-now label, minutes
 * ago, today or yesterday with the time, or a calendar date. isSameDay instead compares in the
 * device's default zone.
 */
package com.weltator.onfire.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static String formatDate(String f, long date) {
        SimpleDateFormat sdf = new SimpleDateFormat(f, Locale.getDefault());
        // The zone is fixed, so output does not follow the device's zone setting.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf.format(date);
    }

    public static boolean isSameDay(long date) {
        Calendar cDat = Calendar.getInstance();
        cDat.setTimeInMillis(date);
        Calendar nowCal = Calendar.getInstance();
        // True only for the same year and day of year in the default zone; for example, 23:59 and
        // 00:01 the next day give false.
        return nowCal.get(Calendar.YEAR) == cDat.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == cDat.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatRelativeTime(long date) {
        long now = Calendar.getInstance().getTimeInMillis();
        long duration = now - date;

        String dateStr = "";
        String format;

        // Anything under a minute gets the fixed 刚刚 label, including a future timestamp whose
        // duration is negative.
        if (duration < 60000) {
            dateStr = "刚刚";
        } else if (duration < 3600 * 1000) {
            // Whole minutes, truncated: 150000 ms gives 2.5, which is cast to 2.
            dateStr = (int) (duration / 60000.0) + "分钟前";
        } else {
            Calendar nowCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            Calendar dateCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            dateCal.setTimeInMillis(date);
            Calendar yesterdayCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);
            // Today or yesterday is decided by day of month, limited to ages under 48 hours. For
            // example, with now at 10:00 and a date at 08:30 the same day (1.5 h), the result uses
            // the 今天 HH:mm form.
            if (duration < 3600 * 1000 * 48
                    && (nowCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)
                    || yesterdayCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH))) {
                if (nowCal.get(Calendar.DAY_OF_MONTH) == dateCal.get(Calendar.DAY_OF_MONTH)) {
                    dateStr = formatDate("今天 HH:mm", date);
                } else {
                    dateStr = formatDate("昨天 HH:mm", date);
                }
            } else {
                // Before yesterday, the year is shown only when it differs from the current year.
                if (dateCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
                    format = "MM月dd日";
                } else {
                    format = "yyyy年MM月dd日";
                }
                dateStr = formatDate(format, date);
            }
        }
        return dateStr;
    }
}
