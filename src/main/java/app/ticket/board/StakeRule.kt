/*
 * Converts between a KenoBoard, which holds picked numbers and a stake multiplier, and the ticket
 * items that edit them. toBoardData reads the primary-numbers and stake grids. buildInitialBoards
 * returns the numbers grid with hot and cold markings, then an optional heat-level item, then the
 * stake grid, so the middle entry may be null.
 */
package app.ticket.board

import app.bet.category.KenoBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.HeatLevelBoardItem
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule
import ui.display.HeatLevelsItem
import java.math.BigDecimal

class StakeRule(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule
) : BoardConverter {

    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        val primaryNumbers = (boardItems
            .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.PRIMARY_NUMBERS } as GridWithTitleItem)
            .let { BoardUtils.extractNumbers(it) }

        // The first selected stake value is divided exactly by basePrice, so 50 over a base price
        // of 10 gives 5; with no selected value the result is zero. A missing STAKE grid makes the
        // cast fail.
        val boardAmountMultiplier = (boardItems
            .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.STAKE } as GridWithTitleItem)
            .let { BoardUtils.extractNumbers(it) }.firstOrNull()
            ?.toBigDecimal()
            ?.divide(rule.basePrice)
            ?: BigDecimal.ZERO

        return KenoBoard(
            boardType = ticketFlow.boardType,
            numbers = primaryNumbers,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            amountMultiplier = boardAmountMultiplier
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
        val kenoBoard = board as? KenoBoard
        val numbers = kenoBoard?.numbers ?: emptyList()
        // Null when the board is not a KenoBoard, and priceToList then receives null.
        val amountMultiplier = kenoBoard?.amountMultiplier

        val isGenerated = board?.isGenerated ?: false

        // The heat-level item appears only when the flow supports board heat levels and
        // showHeatLevels is false, so it is null in the other three cases. Its hot and cold
        // toggles mirror heatSettings.
        return listOf(
            composeSelectionsGrid(
                boardNumber = 1,
                inputType = InputType.PRIMARY_NUMBERS,
                selectedValues = numbers,
                canChange = resetSelections,
                isLocked = isGenerated,
                showDelete = true,
                coldNumbers = coldNumbers,
                hotNumbers = hotNumbers,
                heatSettings = heatSettings
            ),
            if (!ticketFlow.showBoardHeatLevels || showHeatLevels) null else HeatLevelBoardItem(
                HeatLevelsItem(
                    showHotNumbers = heatSettings.hotEnabled,
                    showColdNumbers = heatSettings.coldEnabled
                )
            ),
            composeStakeGrid(BoardUtils.priceToList(amountMultiplier, rule.basePrice))
        )
    }
}
