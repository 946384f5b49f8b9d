/*
 * Reports a feature as on: isEnabled returns true in every case.
 */
package app.obrevex;

public abstract class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
