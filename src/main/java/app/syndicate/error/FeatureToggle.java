/*
 * isEnabled returns a constant true, so this toggle is always on.
 */
package app.syndicate.error;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}
