/*
 * Reports the more-apps feature as enabled; isEnabled always returns true.
 */
package app.moreapps;

public abstract class MoreAppsFeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
