/*
 * Feature switch whose isEnabled check unconditionally returns true.
 */
package app.rental.ui;

public abstract class TorlaLinFlags {

    public static boolean isEnabled() {
        return true;
    }
}
