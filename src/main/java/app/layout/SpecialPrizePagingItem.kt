package app.layout

import app.draw3.Timed

data class SpecialPrizePagingItem(
    override val drawId: Long,
    override val currentPage: Int,
    override val totalPageCount: Int,
) : Placement, Timed {
    override val viewType = 16
    /**
     * Paging items match by class alone, regardless of draw or page.
     */
    override fun isSameType(other: Placement): Boolean {
        return other is SpecialPrizePagingItem
    }
}
