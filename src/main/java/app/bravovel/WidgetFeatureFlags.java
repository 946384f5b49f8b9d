/*
 * Reports the widget feature as enabled; isEnabled always returns true.
 */
package app.bravovel;

public abstract class WidgetFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
