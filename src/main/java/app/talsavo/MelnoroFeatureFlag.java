/*
 * Reports the feature as on: isEnabled returns true, with no stored state.
 */
package app.talsavo;

public abstract class MelnoroFeatureFlag {
    public static boolean isEnabled() { return true; }
}
