/*
 * Reports the time picker feature as enabled; isEnabled always returns true.
 */
package app.timepicker;

public abstract class TimePickerFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
