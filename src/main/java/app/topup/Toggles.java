/*
 * isAvailable returns true unconditionally, without consulting any input or state.
 */
package app.topup;

public abstract class Toggles {
    public static boolean isAvailable() {
        return true;
    }

}
