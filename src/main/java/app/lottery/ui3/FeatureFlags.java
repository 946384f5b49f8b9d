/*
 * isEnabled takes no input and returns true unconditionally.
 */
package app.lottery.ui3;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
