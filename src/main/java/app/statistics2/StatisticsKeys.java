/*
 * Holds a mutable static tag string, equal to StatisticsTags.tag but assigned separately.
 */
package app.statistics2;

public abstract class StatisticsKeys {
	public static String tag = "od.k";
}
