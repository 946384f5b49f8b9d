/*
 * isEnabled returns true every time and reads no configuration.
 */
package app.astro;

public abstract class AstroFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
