/*
 * isEnabled always returns true, whatever the state or input.
 */
package app.pin2;

public abstract class PinFlags {
    public static boolean isEnabled() {
        return true;
    }
}
