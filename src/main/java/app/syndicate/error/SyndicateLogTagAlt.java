/*
 * A separate mutable field holding the same string as SyndicateLogTag.tag.
 */
package app.syndicate.error;

public abstract class SyndicateLogTagAlt {

    public static String tag = "mh.j";
}
