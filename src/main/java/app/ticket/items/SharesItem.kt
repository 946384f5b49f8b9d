/*
 * List item with a share count and a percentage, view type 11; any two match as one row, and
 * content compares both numbers.
 */
package app.ticket.items

data class SharesItem(
    val numberOfShares: Int,
    val sharesPercentage: Int
): DetailItem {
    override fun isItemSame(other: DetailItem): Boolean {
        return other is SharesItem
    }
    override fun isContentSame(other: DetailItem): Boolean = this == other

    override val viewType: Int
        get() = 11
}
