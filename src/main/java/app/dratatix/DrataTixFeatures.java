/*
 * Feature switch whose isEnabled is hard-coded to return true.
 */
package app.dratatix;

public abstract class DrataTixFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
