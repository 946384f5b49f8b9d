/*
 * Feature switch fixed on; isEnabled returns true on every call.
 */
package app.user.funds;

public abstract class FundsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
