package app.statistics3;

/**
 * Holds the same tag as StatisticsTags, so a change must go into both.
 */
public abstract class StatisticsTagsAlt {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG_ALT = "pd.e";
}
