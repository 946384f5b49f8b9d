/*
 * Feature check for restrictions that always reports enabled.
 */
package app.restrictions;

public abstract class RestrictionsFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
