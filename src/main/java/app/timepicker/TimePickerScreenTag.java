/*
 * Holds the time picker screen tag, the same string as its log tag.
 */
package app.timepicker;

public abstract class TimePickerScreenTag {
    public static String TAG = "Hg.g";
}
