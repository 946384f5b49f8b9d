/*
 * Stores the tag in a public, non-final static field that any code can reassign.
 */
package app.syndicate.error;

public abstract class SyndicateLogTag {

    public static String tag = "mh.j";
}
