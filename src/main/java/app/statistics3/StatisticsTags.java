package app.statistics3;

/**
 * Holds the same tag as StatisticsTagsAlt, so a change must go into both.
 */
public abstract class StatisticsTags {

	/** Class name used as a lookup key. */
	public static String FRAGMENT_TAG = "pd.e";
}
