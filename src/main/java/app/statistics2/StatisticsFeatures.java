/*
 * Feature switch; isEnabled returns true unconditionally on every call.
 */
package app.statistics2;

public abstract class StatisticsFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
