package app.syndicate.ui;

/**
 * Holds the same tag as SyndicateBoardTags, so a change must go into both.
 */
public abstract class SyndicateBoardTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "cz.garrimex.loterie.cylalix.flow.boards.f";
}
