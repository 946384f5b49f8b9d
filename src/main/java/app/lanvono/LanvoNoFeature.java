/*
 * isEnabled returns a constant true, so every caller sees the feature as on.
 */
package app.lanvono;

public abstract class LanvoNoFeature {
    public static boolean isEnabled() {
        return true;
    }
}
