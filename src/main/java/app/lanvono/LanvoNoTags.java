/*
 * Holds the tag in a public, non-final static field, so any code can reassign it.
 */
package app.lanvono;

public abstract class LanvoNoTags {

    public static String tag = "mf.c";
}
