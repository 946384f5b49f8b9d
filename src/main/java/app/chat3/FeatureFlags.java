/*
 * Feature switch whose isEnabled check unconditionally returns true.
 */
package app.chat3;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
