package app.selbelor.stastnedatum;

/**
 * Holds the same tag as StastneDatumTagsAlt, so a change must go into both.
 */
public abstract class StastneDatumTags {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG = "pf.f";
}
