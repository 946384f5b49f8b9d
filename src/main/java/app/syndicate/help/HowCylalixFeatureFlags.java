/*
 * Feature switch fixed on: isEnabled returns true with no conditions.
 */
package app.syndicate.help;

public abstract class HowCylalixFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
