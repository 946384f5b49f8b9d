/*
 * isEnabled ignores every input and state and returns true on each call.
 */
package app.di6;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
