/*
 * Header row for one draw at position 0, carrying its time, win, status and expanded flag.
 * Sameness and overlap are checked differently, as noted below.
 */
package app.garnolin.model

import app.bets.model.GameKind
import cz.garrimex.loterie.ticket.DrawWinStatus
import app.draw3.Slot
import app.bets.model.DrawSlot as DrawTime
import java.math.BigDecimal
import java.time.LocalDateTime

data class DrawHeaderItem(
    val gameName: GameKind,
    val drawId: Long,
    val drawDateTime: LocalDateTime,
    val drawIndex: DrawTime?,
    val win: BigDecimal,
    val drawWinStatus: DrawWinStatus,
    val expanded: Boolean
) : ListItem {

    private var viewType = 0
    override val position: Int
        get() = viewType

    /**
     * Only drawId is compared, so two headers for draw 7 with different win or expanded values are
     * the same slot.
     */
    override fun isSameSlot(other: Slot): Boolean {
        return other is DrawHeaderItem && other.drawId == drawId
    }

    /**
     * Needs all seven constructor properties equal, so toggling expanded makes this false against
     * the earlier header.
     */
    override fun overlapsWith(other: Slot) = other == this
}
