/*
 * Static isEnabled returns true on every call, with no state that could change it.
 */
package app.detail;

public abstract class AlwaysTrueFlag
{
    public static boolean isEnabled() {
        return true;
    }
}
