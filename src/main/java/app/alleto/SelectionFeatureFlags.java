/*
 * Reports the selection feature as on, because isEnabled returns true unconditionally.
 */
package app.alleto;

public abstract class SelectionFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
