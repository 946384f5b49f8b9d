/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package animation;

public abstract class ButtonFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
