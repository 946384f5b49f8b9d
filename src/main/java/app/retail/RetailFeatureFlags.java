/*
 * Reports a feature switch; isEnabled takes no input and always returns true.
 */
package app.retail;

public abstract class RetailFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
