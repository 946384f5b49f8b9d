/*
 * Reports a feature switch that is fixed on: isEnabled always returns true.
 */
package app.callefen.model;

public abstract class CalleFenFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
