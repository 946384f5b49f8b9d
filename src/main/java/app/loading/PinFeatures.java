/*
 * isEnabled returns true every time and reads no configuration.
 */
package app.loading;

public abstract class PinFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
