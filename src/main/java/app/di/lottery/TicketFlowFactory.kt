/*
 * Builds the starting TicketFlow for a lottery and board type, placed on the first board at index
 * 0; all other fields keep their constructor defaults.
 */
package app.di.lottery

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow

object TicketFlowFactory {
    fun create(lotteryTag: LotteryTag, boardType: BoardType) = TicketFlow(
        lotteryTag = lotteryTag,
        step = BoardStep(index = 0),
        boardType = boardType
    )
}
