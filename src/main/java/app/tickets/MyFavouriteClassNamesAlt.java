/*
 * Holds the same string as MyFavouriteClassNames, in its own separately reassignable field.
 */
package app.tickets;

public abstract class MyFavouriteClassNamesAlt {

    public static String className = "cf.v";
}
