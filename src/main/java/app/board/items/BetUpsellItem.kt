/*
 * A row of view type 17 carrying a lottery tag, a jackpot, a count of missing boards and an addon
 * flag; every such row matches any other, and its content changes when any of the four fields
 * differs.
 */
package app.board.items

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

data class BetUpsellItem(
    val lotteryTag: LotteryTag,
    val jackpot: BigDecimal,
    val missingBoards: Int,
    val isAddonPlayed: Boolean
): ListItem {
    override val viewType: Int = 17

    override fun isSameItem(other: ListItem): Boolean {
        return other is BetUpsellItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
