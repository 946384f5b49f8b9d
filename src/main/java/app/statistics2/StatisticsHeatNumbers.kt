/*
 * A numbers row for the hot or the cold list. Its isHot flag is its identity, so a change in its
 * numbers only rebinds it.
 */
package app.statistics2

data class StatisticsHeatNumbers(val numbers: List<Number>, val isHot: Boolean) : StatisticsItem() {
    override val viewType = ITEM_VIEW_TYPE

    override fun areContentsTheSame(other: StatisticsItem) = this == other

    override fun areItemsTheSame(other: StatisticsItem) = other is StatisticsHeatNumbers && other.isHot == isHot
}
