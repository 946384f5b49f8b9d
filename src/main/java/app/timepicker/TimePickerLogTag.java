/*
 * Holds a public, non-final log tag string for the time picker.
 */
package app.timepicker;

public abstract class TimePickerLogTag {
    public static String TAG = "Hg.g";
}
