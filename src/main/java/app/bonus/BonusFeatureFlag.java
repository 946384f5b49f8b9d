/*
 * Reports the feature as on: isEnabled returns true, with no stored state.
 */
package app.bonus;

public abstract class BonusFeatureFlag {
    public static boolean isEnabled() { return true; }
}
