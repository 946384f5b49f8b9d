/*
 * Holds a price booster value; all such entries share one list row.
 */
package app.board.items

data class PriceBoosterItem(
    val value: Int
) : ListItem {

    override fun isSameItem(other: ListItem) = other is PriceBoosterItem
    override fun isContentSame(other: ListItem) = this == other

    override val viewType = 6
}
