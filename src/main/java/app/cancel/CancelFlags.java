/*
 * isEnabled always returns true, whatever the state or input.
 */
package app.cancel;

public abstract class CancelFlags {
    public static boolean isEnabled() {
        return true;
    }
}
