/*
 * The base of every statistics row. Each subclass gives its view type and its own identity and
 * content rules for diffing.
 */
package app.statistics2

sealed class StatisticsItem {
    abstract val viewType: Int

    abstract fun areItemsTheSame(other: StatisticsItem): Boolean

    abstract fun areContentsTheSame(other: StatisticsItem): Boolean

    companion object {
        const val ITEM_VIEW_TYPE = 1
        const val ITEM_VIEW_TYPE_TITLE = 2
        const val ITEM_VIEW_TYPE_RATIOS = 3
    }
}
