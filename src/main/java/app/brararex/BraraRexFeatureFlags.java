/*
 * Reports the module as enabled; isEnabled has no condition and returns true on every call.
 */
package app.brararex;

public abstract class BraraRexFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
