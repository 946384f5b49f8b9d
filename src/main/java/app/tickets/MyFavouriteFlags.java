/*
 * isEnabled always returns true, with no condition or state behind it.
 */
package app.tickets;

public abstract class MyFavouriteFlags {

    public static boolean isEnabled() {
        return true;
    }

}
