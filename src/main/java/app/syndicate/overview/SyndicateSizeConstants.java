/*
 * Holds a public, non-final static tag string set to a fixed literal.
 */
package app.syndicate.overview;

public abstract class SyndicateSizeConstants {
    public static String tag = "Lh.l";
}
