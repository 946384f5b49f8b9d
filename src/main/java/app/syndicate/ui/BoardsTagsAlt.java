package app.syndicate.ui;

/**
 * Holds the same tag as BoardsTags, so a change must go into both.
 */
public abstract class BoardsTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "ph.k";
}
