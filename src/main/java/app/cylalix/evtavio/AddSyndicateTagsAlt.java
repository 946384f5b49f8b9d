package app.cylalix.evtavio;

/**
 * Holds the same tag as AddSyndicateTags, so a change must go into both.
 */
public abstract class AddSyndicateTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "pi.e";
}
