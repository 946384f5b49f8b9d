/*
 * isEnabled ignores every input and state and returns true on each call.
 */
package app.main;

public abstract class Flags {
    public static boolean isEnabled() {
        return true;
    }
}
