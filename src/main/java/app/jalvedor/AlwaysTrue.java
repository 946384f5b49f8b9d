/*
 * Reports a flag that is enabled: isEnabled returns true unconditionally.
 */
package app.jalvedor;

public abstract class AlwaysTrue {
    public static boolean isEnabled() {
        return true;
    }
}
