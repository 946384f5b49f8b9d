/*
 * Converts between a TorlaLinBoard that holds only picked numbers and a single editable
 * primary-numbers grid. toBoardData reads the grid back into a board, and buildInitialBoards
 * rebuilds the grid from a stored board; the heat-level parameters are accepted but not used.
 */
package app.ticket.board

import app.bet.category.TorlaLinBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule

class PrimaryNumbersRule(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule
) : BoardConverter {

    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        // Requires a PRIMARY_NUMBERS GridWithTitleItem; without one the cast of null fails.
        val numbers = (boardItems
            .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.PRIMARY_NUMBERS } as GridWithTitleItem)
            .let { BoardUtils.extractNumbers(it) }

        return TorlaLinBoard(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            numbers = numbers,
        )
    }

    override fun buildInitialBoards(
        board: Board?,
        resetSelections: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        showHeatLevels: Boolean,
        heatSettings: HeatLevelSettings,
    ): List<BetInputProvider?> {
        // With no TorlaLinBoard the grid starts empty. The lock follows the board's isGenerated
        // flag, and whether the selection can change follows resetSelections.
        val numbers = (board as? TorlaLinBoard)?.numbers ?: emptyList()
        val isGenerated = board?.isGenerated ?: false


        return listOf(
            composeSelectionsGrid(
                boardNumber = 1,
                inputType = InputType.PRIMARY_NUMBERS,
                selectedValues = numbers,
                canChange = resetSelections,
                isLocked = isGenerated,
                showDelete = true,
            )
        )
    }
}
