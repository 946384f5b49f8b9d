/*
 * Filter feature check that returns true every time, with no condition evaluated.
 */
package app.filter;

public abstract class FilterFeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}
