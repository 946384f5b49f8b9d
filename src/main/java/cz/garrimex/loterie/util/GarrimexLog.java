/*
 * Forwards debug, info, warning and error messages to android.util.Log under the caller's tag,
 * with one static method per level.
 */
package cz.garrimex.loterie.util;

import android.util.Log;

/**
 * The log of this version.
 */
public class GarrimexLog {

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
