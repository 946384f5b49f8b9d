/*
 * Feature switch fixed on: isEnabled always returns true.
 */
package app.filter.ui;

public abstract class FilterFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
