/*
 * Provides a static flag check that returns true every time, with no inputs or state.
 */
package app.subscriptions2;

public abstract class SubscriptionFlags {
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
