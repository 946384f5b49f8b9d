/*
 * A feature flag that is hard-wired on: isEnabled returns true on every call.
 */
package app.password;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
