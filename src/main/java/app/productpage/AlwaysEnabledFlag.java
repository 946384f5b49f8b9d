/*
 * Feature check for the product page that always reports enabled.
 */
package app.productpage;

public abstract class AlwaysEnabledFlag {
    public static boolean isEnabled() {
        return true;
    }
}
