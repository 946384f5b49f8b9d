package app.betting.ui;

/**
 * Holds the same tag as SelbeLorTags, so a change must go into both.
 */
public abstract class SelbeLorTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "pe.A";
}
