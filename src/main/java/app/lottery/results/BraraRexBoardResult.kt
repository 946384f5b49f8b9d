package app.lottery.results

import app.draw3.Slot
import app.garnolin.model.ListItem
import cz.garrimex.loterie.ticket.board.BoardType

data class BraraRexBoardResult(
    val round: Int,
    val boardType: BoardType,
    val matching: Int?,
) : ResultEntry, ListItem {
    /**
     * Every instance reports position 20.
     */
    private val pickCount = 20
    override val position
        get() = pickCount

    /**
     * Any two BraraRex results share one slot, whatever their round, boardType or matching.
     */
    override fun isSameSlot(other: Slot) = other is BraraRexBoardResult

    override fun overlapsWith(other: Slot) = this.isSameSlot(other)
}
