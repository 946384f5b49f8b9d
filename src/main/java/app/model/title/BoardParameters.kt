/*
 * Holds the providers and flags that describe one board. Its companion decides whether quick pick
 * is offered.
 */
package app.model.title

import app.board.SystemBoard
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.FlowType
import dates.FilterDefaults

data class BoardParameters(
    val boardItems: List<BetInputProvider>,
    val hasMoreBoards: Boolean,
    val completeRandomVisible: Boolean,
) {
    companion object BoardParametersFactory {
        /**
         * Quick pick needs three things: the flow is not MANUAL, the lottery is in
         * FilterDefaults.quickPickLotteryTags(), and the board is not a SystemBoard. Any one
         * failing gives false.
         */
        fun isQuickPickAvailable(
            lotteryTag: LotteryTag,
            boardType: BoardType,
            flowType: FlowType
        ) =
            flowType != FlowType.MANUAL &&
                FilterDefaults.quickPickLotteryTags().contains(lotteryTag) &&
                boardType !is SystemBoard
    }
}
