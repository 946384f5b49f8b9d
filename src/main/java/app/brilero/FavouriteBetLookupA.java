/*
 * Holds a mutable static lookup name with the same value as FavouriteBetLookupB.
 */
package app.brilero;

public abstract class FavouriteBetLookupA {
    public static String lookupName = "Ae.r";
}
