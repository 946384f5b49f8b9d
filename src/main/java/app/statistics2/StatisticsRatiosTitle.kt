/*
 * A singleton title row. As a data object it equals itself, so it always matches on identity and
 * contents.
 */
package app.statistics2

data object StatisticsRatiosTitle : StatisticsItem() {
    override val viewType = ITEM_VIEW_TYPE_TITLE

    override fun areItemsTheSame(other: StatisticsItem) = this == other

    override fun areContentsTheSame(other: StatisticsItem) = this == other
}
