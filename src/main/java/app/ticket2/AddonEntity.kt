/*
 * Holds one add-on's played and generated flags, board type and numbers, tied to a ticket by
 * ticketId.
 */
package app.ticket2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType

data class AddonEntity(
    var ticketId: Long,
    val lotteryTag: LotteryTag,
    val played: Boolean,
    val boardType: BoardType,
    val generated: Boolean,
    val numbers: List<Int>
)
