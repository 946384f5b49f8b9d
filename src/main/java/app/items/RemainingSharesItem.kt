package app.items

import app.board.items.ListItem
import app.defaults.percentOf
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * Derived values are fixed at construction and excluded from equality; e.g. 100 total and 25
 * remaining give 75 sold. Remaining above total gives negative sold.
 */
data class RemainingSharesItem(
    /** Tag of a lottery to which is syndicate related. */
    val lotteryTag: LotteryTag,
    /** Total amount of available shares in the syndicate. */
    val totalShares: Int,
    /** Amount of shares which are still for sale. */
    val remainingShares: Int
) : ListItem {

    /** Amount of sold shares in the syndicate. */
    val soldShares: Int = totalShares - remainingShares

    /** Amount of sold share in the syndicate in percent form. */
    val soldPercentage: Int = percentOf(soldShares, totalShares)

    override val viewType: Int = 1

    override fun isSameItem(other: ListItem): Boolean {
        return other is RemainingSharesItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return other == this
    }
}
