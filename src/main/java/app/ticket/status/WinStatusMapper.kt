/*
 * Builds the list items that describe a bet's result: a win-status item followed by a draw-state
 * item, and either is dropped when its case yields null. statusesFor works on a whole Bet.
 * statusesForDraw does the same for one draw, passes no non-financial win and attaches the draw
 * date to the state item.
 */
package app.ticket.status

import app.bets.Bet
import app.bets.model.DrawState
import app.board.items.BetResultStateItem
import app.board.items.BetResultWinItem
import app.board.items.DividerItem
import app.board.items.ListItem
import app.board.items.SpacerItem
import app.lottery.model.GameStatusFilter
import java.math.BigDecimal
import java.time.LocalDateTime

class WinStatusMapper {

    fun statusesFor(bet: Bet): List<ListItem> =
        listOfNotNull(
            winStatus(bet.status, bet.totalWinAmount, bet.nonFinancialWin),
            drawStatus(bet.status, bet.drawsStatuses)
        )

    fun statusesForDraw(
        betStatus: GameStatusFilter,
        winAmount: BigDecimal?,
        drawStatuses: List<DrawState>,
        drawDate: LocalDateTime
    ): List<ListItem> =
        listOfNotNull(
            winStatus(betStatus, winAmount, null),
            drawStatus(betStatus, drawStatuses, drawDate)
        )

    private fun drawStatus(
        status: GameStatusFilter,
        drawStatuses: List<DrawState>,
        time: LocalDateTime? = null
    ) = when (status) {
        // Cancelled bets never show a draw state, whatever their draws say.
        GameStatusFilter.CANCELLED -> null
        else -> {
            // If no draw differs from OPEN, the result is OPEN; an empty list also counts. For
            // example, [OPEN, OPEN] gives OPEN.
            if (drawStatuses.none { it != DrawState.OPEN })
                BetResultStateItem(
                    state = BetResultStateItem.BetResultState.OPEN,
                    drawDate = time
                )
            else {
                // A mix such as [OPEN, any other state] gives OPEN_PAYABLE. Lists with no OPEN
                // draw add no state item.
                if (drawStatuses.any { it == DrawState.OPEN }) {
                    BetResultStateItem(
                        state = BetResultStateItem.BetResultState.OPEN_PAYABLE,
                        drawDate = time
                    )
                } else null
            }
        }
    }

    private fun winStatus(
        status: GameStatusFilter,
        winAmount: BigDecimal?,
        nonFinancialWin: String?
    ) =
        when (status) {
            GameStatusFilter.FINISHED_WIN, GameStatusFilter.OPEN_WITH_WIN -> BetResultWinItem(
                winAmount = winAmount,
                nonFinancialWin = nonFinancialWin
            )
            GameStatusFilter.FINISHED_NO_WIN -> DividerItem
            // Any status not listed here, such as CANCELLED, adds no win item.
            GameStatusFilter.IN_PROGRESS, GameStatusFilter.IN_PROGRESS_WITH_WIN -> SpacerItem
            else -> null
        }
}
