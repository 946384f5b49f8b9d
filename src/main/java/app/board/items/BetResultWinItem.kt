/*
 * A row of view type 12 holding a win amount and a non-financial win, either of which may be null;
 * all such rows match as one item, and content compares both fields.
 */
package app.board.items

import java.math.BigDecimal

data class BetResultWinItem(
    val winAmount: BigDecimal?,
    val nonFinancialWin: String?
) : ListItem {

    override val viewType: Int = 12

    override fun isSameItem(other: ListItem): Boolean {
        return other is BetResultWinItem
    }

    override fun isContentSame(other: ListItem): Boolean {
        return this == other
    }
}
