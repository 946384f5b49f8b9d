/*
 * Holds a mutable static lookup name with the same value as FavouriteBetLookupA.
 */
package app.brilero;

public abstract class FavouriteBetLookupB {
    public static String lookupName = "Ae.r";
}
