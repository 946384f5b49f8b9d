/*
 * Feature switch whose isEnabled check returns true unconditionally.
 */
package geolocation.dialog;

public abstract class LocationCheckFlags {
    public static boolean isEnabled() {
        return true;
    }
}
