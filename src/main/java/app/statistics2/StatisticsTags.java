/*
 * Mutable static tag with StatisticsKeys.tag's literal; reassigning one leaves the other
 * unchanged.
 */
package app.statistics2;

public abstract class StatisticsTags {
	public static String tag = "od.k";
}
