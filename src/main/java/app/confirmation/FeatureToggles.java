/*
 * Feature check that returns true every time, with no condition evaluated.
 */
package app.confirmation;

public abstract class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
