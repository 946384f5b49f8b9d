/*
 * Converts between a MiniRentaBoard and a ticket's bet input items, using one primary-number
 * selection grid in both directions. buildInitialBoards seeds that grid from a stored board.
 * toBoardData rebuilds a MiniRentaBoard from the first PRIMARY_NUMBERS LotteryBetItem found among
 * the edited items. Unlike FlowAwareStrategy, quick pick is always offered, and the pick count is
 * left to composeSelectionsGrid's default.
 */
package app.ticket.board

import app.bet.category.MiniRentaBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.stake.SelectionFormatterType
import app.model.title.BetInputProvider
import app.model.title.LotteryBetItem
import app.model.title.InputType
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.math.BigDecimal
import lottery.rules.LotteryRule

/**
 * Converter for lotteries with primary numbers only.
 */
class PrimaryNumbersStrategy(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule,
) : BoardConverter {

    override fun canChangeSelection(allowChange: Boolean): Boolean =
        super.canChangeSelection(allowChange)

    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        // Expects a PRIMARY_NUMBERS LotteryBetItem among the items; when none is present,
        // firstOrNull yields null and the cast throws.
        val selectionItem = boardItems.firstOrNull {
            it is LotteryBetItem && it.inputType == InputType.PRIMARY_NUMBERS
        } as LotteryBetItem
        // The board type comes from the current ticket flow, and isGenerated is derived from the
        // items by BoardUtils.containsTitledGrid, not carried over from an input board.
        return MiniRentaBoard(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            numbers = BoardUtils.extractNumbers(selectionItem),
        )
    }

    override fun buildInitialBoards(
        board: Board?,
        allowChange: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        forceRefresh: Boolean,
        heatSettings: HeatLevelSettings,
    ): List<BetInputProvider?> {
        // A null board, or one that is not a MiniRentaBoard, gives an empty selection; isGenerated
        // is false only when the board itself is null.
        val numbers = when (board) {
            is MiniRentaBoard -> board.numbers
            else -> emptyList()
        }
        // One grid numbered 1 is built. picks, formatter, extra numbers and game are omitted, so
        // the defaults of composeSelectionsGrid apply to them.
        return listOf(
            composeSelectionsGrid(
                boardNumber = 1,
                inputType = InputType.PRIMARY_NUMBERS,
                numbers = numbers,
                allowChange = allowChange,
                isGenerated = board?.isGenerated ?: false,
                supportsQuickPick = true
            )
        )
    }

    override fun composeStakeGrid(list: List<Int>, game: R6Game?): BetInputProvider? =
        super.composeStakeGrid(list, game)

    override fun composeSelectionsGrid(
        boardNumber: Int,
        inputType: InputType,
        formatter: SelectionFormatterType,
        picks: Int,
        numbers: List<Int>,
        allowChange: Boolean,
        isGenerated: Boolean,
        supportsQuickPick: Boolean,
        extraNumbers: List<Int>,
        otherNumbers: List<Int>,
        heatSettings: HeatLevelSettings?,
        game: R6Game?,
    ): BetInputProvider? = super.composeSelectionsGrid(
        boardNumber, inputType, formatter, picks, numbers,
        allowChange, isGenerated, supportsQuickPick, extraNumbers, otherNumbers, heatSettings, game
    )
}
