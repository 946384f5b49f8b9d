/*
 * Feature switch whose isEnabled check unconditionally returns true.
 */
package syndicate.purchase.detail;

public abstract class CylalixFlags {

    public static boolean isEnabled() {
        return true;
    }
}
