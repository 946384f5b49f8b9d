/*
 * Static feature check that always returns true for subscriptions.
 */
package app.subscriptions3;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
