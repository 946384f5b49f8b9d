/*
 * isEnabled always returns true, whatever the state or input.
 */
package app.drawcheck;

public abstract class DrawCheckFlags {
    public static boolean isEnabled() {
        return true;
    }
}
