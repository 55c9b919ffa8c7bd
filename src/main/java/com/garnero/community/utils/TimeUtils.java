/*
 * Formats millisecond timestamps given as decimal strings, in the device's default time zone and
 * locale; empty input gives an empty string.
 */
package com.garnero.community.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String formatTime(String timeStamp) {
        String formatDate = "";
        if (!StringUtils.isEmpty(timeStamp)) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Long.valueOf throws NumberFormatException for text that is not a whole number. In
            // UTC, 0 gives 1970-01-01 00:00:00.
            formatDate = sdr.format(new Date(Long.valueOf(timeStamp)));
        }

        return formatDate;
    }

    public static String formatSimpleTime(String timeStamp) {
        String formatDate = "";
        if (!StringUtils.isEmpty(timeStamp)) {
            // Month and day with Chinese markers and no year, such as 03月05日 14:30.
            SimpleDateFormat sdr = new SimpleDateFormat("MM月dd日 HH:mm");
            formatDate = sdr.format(new Date(Long.valueOf(timeStamp)));
        }

        return formatDate;
    }

    public static String formatTimeOnlyDate(String timeStamp) {
        String formatDate = "";
        if (!StringUtils.isEmpty(timeStamp)) {
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
            formatDate = sdr.format(new Date(Long.valueOf(timeStamp)));
        }

        return formatDate;
    }

}
