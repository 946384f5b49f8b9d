package app.selbelor.stastnedatum;

/**
 * Holds the same tag as StastneDatumTags, so a change must go into both.
 */
public abstract class StastneDatumTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "pf.f";
}
