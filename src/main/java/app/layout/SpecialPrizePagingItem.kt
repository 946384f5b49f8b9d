/*
 * Paging placement, view type 16, that also acts as Timed by mapping drawId to timestamp,
 * currentPage to count and totalPageCount to limit.
 */
package app.layout

import app.draw3.Timed

data class SpecialPrizePagingItem(
    val drawId: Long,
    val currentPage: Int,
    val totalPageCount: Int,
) : Placement, Timed {
    override val viewType = 16

    override fun getTimestamp() = drawId
    override fun getCount() = currentPage
    override fun getLimit() = totalPageCount
    override fun isSameType(other: Placement): Boolean {
        return other is SpecialPrizePagingItem
    }
}
