/*
 * Reports the feature as on: isEnabled returns true, with no stored state.
 */
package app.splash;

public abstract class SplashFeatureToggle {
    public static boolean isEnabled() { return true; }
}
