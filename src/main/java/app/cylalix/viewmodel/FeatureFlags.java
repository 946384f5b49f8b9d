/*
 * Reports a single feature switch whose isEnabled check always returns true.
 */
package app.cylalix.viewmodel;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
