/*
 * Feature switch for the panic button; isEnabled always returns true.
 */
package app.panic;

public abstract class PanicButtonFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
