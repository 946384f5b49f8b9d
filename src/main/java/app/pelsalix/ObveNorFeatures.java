/*
 * Feature switch; isEnabled is fixed to true with no condition.
 */
package app.pelsalix;

public abstract class ObveNorFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
