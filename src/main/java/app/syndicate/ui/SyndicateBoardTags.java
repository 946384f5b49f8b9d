package app.syndicate.ui;

/**
 * Holds the same tag as SyndicateBoardTagsAlt, so a change must go into both.
 */
public abstract class SyndicateBoardTags {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG = "cz.garrimex.loterie.cylalix.flow.boards.f";
}
