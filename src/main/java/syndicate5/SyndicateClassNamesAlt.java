/*
 * Holds the same string as SyndicateClassNames, in its own separately reassignable field.
 */
package syndicate5;

public abstract class SyndicateClassNamesAlt {

    public static String className = "ch.B";
}
