/*
 * Holds a reassignable static tag with the same literal as SyndicateSizeConstants.
 */
package app.syndicate.overview;

public abstract class SyndicateSizeDefaults {
    public static String tag = "Lh.l";
}
