/*
 * Converts date strings between SimpleDateFormat patterns, formats epoch milliseconds, parses
 * strings into Calendar objects and compares calendars by day or hour. Every method builds a new
 * formatter or Calendar using the default locale and time zone. Parse failures never propagate:
 * string conversion returns its input, and Calendar parsing returns the current time.
 */
package cz.garrimex.loterie.util;

import com.crashlytics.android.Crashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final String API_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * The same pattern that getWeek passes as a literal.
     */
    public static final String API_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATETIME_FORMAT_CZ = "d. M. yyyy HH:mm:ss";
    public static final String DATETIME_NOSEC_FORMAT_CZ = "d. M. yyyy HH:mm";
    public static final String DATETIME_DAY_NOSEC_FORMAT_CZ = "EEEE d. M. yyyy HH:mm";
    public static final String DATE_FORMAT_CZ = "d. M. yyyy";
    public static final String DATE_FORMAT_CZ_SHORT = "d. M.";

    /**
     * Format date to specified format pattern
     * @param date Input date
     * @param inputPattern Input pattern
     * @param outputPattern Output pattern
     * @return Formatted date
     */
    public static String formatDate(String date, String inputPattern, String outputPattern) {
        SimpleDateFormat sdfInput = new SimpleDateFormat(inputPattern);
        SimpleDateFormat sdfOutput = new SimpleDateFormat(outputPattern);

        try {
            Date d = sdfInput.parse(date);
            date = sdfOutput.format(d);
        } catch (ParseException e) {
            // On a parse failure date is never reassigned, so the caller gets the unformatted
            // input back and cannot tell this from success.
            Crashlytics.logException(e);
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDate(long timeInMillis, String outputPattern) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        SimpleDateFormat sdfOutput = new SimpleDateFormat(outputPattern);
        Date d = cal.getTime();
        return sdfOutput.format(d);
    }

    public static Calendar getCalendarDate(String date, String pattern) {

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(sdf.parse(date));
            return instance;
        } catch (Exception e) {
            // Any exception lands here, and the method then returns a Calendar holding the current
            // time, never null.
            e.printStackTrace();
        }

        return Calendar.getInstance();
    }

    public static int getWeek(String date) {
        // WEEK_OF_YEAR follows the default locale's first-day-of-week and minimal-days rules, and
        // an unparseable string yields the current week.
        return getCalendarDate(date, "yyyy-MM-dd HH:mm:ss").get(Calendar.WEEK_OF_YEAR);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // ERA, YEAR and DAY_OF_YEAR together pin one calendar day, each read in that calendar's
        // own time zone.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isSameHour(Calendar cal1, Calendar cal2) {
        // Null arguments throw IllegalArgumentException from isSameDay before HOUR_OF_DAY is read.
        return isSameDay(cal1, cal2) && (cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY));
    }

    public static boolean isToday(Calendar cal) {
        return isSameDay(cal, Calendar.getInstance());
    }
}
