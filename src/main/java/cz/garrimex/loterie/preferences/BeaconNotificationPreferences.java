package cz.garrimex.loterie.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Store information about the last beacon notification.
 */
public class BeaconNotificationPreferences {

    private static final String PREF_NAME = "iBPrefs";
    private static final String KEY_TIME = "time";

    /**
     * Store time of notification.
     * @param c Context
     * @param timeInMillis time in milliseconds
     */
    public static void setLastNotificationTime(Context c, long timeInMillis) {
        SharedPreferences prefs = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously before returning.
        prefs.edit().putLong(KEY_TIME, timeInMillis).commit();
    }

    /**
     *
     * Return last time of the notification in milliseconds.
     *
     * @param c Context
     * @return time in milliseconds, -1 if none is stored
     */
    public static long getLastNotificationTime(Context c) {
        SharedPreferences prefs = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // -1 means no notification time has been stored yet.
        return prefs.getLong(KEY_TIME, -1);
    }
}
