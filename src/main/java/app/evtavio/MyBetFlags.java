/*
 * Provides a static flag check that returns true every time, with no inputs or state.
 */
package app.evtavio;

public abstract class MyBetFlags {
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
