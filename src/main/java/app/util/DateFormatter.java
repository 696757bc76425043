/*
 * Formats a date as year-month-day with 24-hour time to the minute, using a new formatter for each
 * call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A record's date text.
 */
public class DateFormatter {
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
