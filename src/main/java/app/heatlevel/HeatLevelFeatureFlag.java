/*
 * Feature check for heat level, hard-wired to report enabled.
 */
package app.heatlevel;

public abstract class HeatLevelFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
