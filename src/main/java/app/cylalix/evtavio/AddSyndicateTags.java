package app.cylalix.evtavio;

/**
 * Holds the same tag as AddSyndicateTagsAlt, so a change must go into both.
 */
public abstract class AddSyndicateTags {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG = "pi.e";
}
