/*
 * A switch whose isEnabled returns true on every call and reads no state.
 */
package app.lottery;

public abstract class ButtonFlags {

    public static boolean isEnabled() { return true; }
}
