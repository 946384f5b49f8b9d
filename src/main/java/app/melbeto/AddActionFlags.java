/*
 * Provides a static flag check that returns true every time, with no inputs or state.
 */
package app.melbeto;

public abstract class AddActionFlags {
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
