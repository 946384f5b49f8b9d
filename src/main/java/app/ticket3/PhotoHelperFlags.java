/*
 * isEnabled always returns true, with no condition or state behind it.
 */
package app.ticket3;

public abstract class PhotoHelperFlags {

    public static boolean isEnabled() {
        return true;
    }

}
