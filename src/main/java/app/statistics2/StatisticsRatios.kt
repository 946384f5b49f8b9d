/*
 * A single ratio-bar row. Any two StatisticsRatios count as the same item, so changed values only
 * rebind it.
 */
package app.statistics2

data class StatisticsRatios(val items: List<StatisticsValue>) : StatisticsItem() {
    override val viewType = ITEM_VIEW_TYPE_RATIOS

    override fun areContentsTheSame(other: StatisticsItem) = this == other

    override fun areItemsTheSame(other: StatisticsItem) = other is StatisticsRatios
}
