/*
 * Feature switch fixed on: isEnabled returns true unconditionally and keeps no state.
 */
package app.config2;

public abstract class ConfigFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
