package app.syndicate.ui;

/**
 * Holds the same tag as BoardsTagsAlt, so a change must go into both.
 */
public abstract class BoardsTags {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG = "ph.k";
}
