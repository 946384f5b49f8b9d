/*
 * Converts between Eurojackpot board data and its two number grids, with board 1 holding primary
 * numbers and board 2 secondary numbers. buildInitialBoards fills the grids from a stored board
 * and toBoardData reads them back. The shared builders in BoardConverter.Compose do the grid and
 * step work.
 */
package app.ticket.board

import app.bet.category.EurojackpotBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.InputType
import app.model.title.LotteryBetItem
import app.model.stake.SelectionFormatterType
import app.ticket.model2.isNotSyndicate
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule

class EurojackpotBoardConverter(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule,
) : BoardConverter {
    override fun canChangeSelection(canChange: Boolean): Boolean = BoardConverter.Compose.isNextStepAvailable(this, canChange)

    /**
     * Takes the first LotteryBetItem of each input type. If either is absent, the non-null cast
     * throws, so the list must contain both grids.
     */
    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        val primarySelection =
            boardItems.firstOrNull {
                it is LotteryBetItem &&
                    it.inputType == InputType.PRIMARY_NUMBERS
            } as LotteryBetItem
        val primarySelectionValues = primarySelection.extractNumbers()

        val secondarySelection =
            boardItems.firstOrNull {
                it is LotteryBetItem &&
                    it.inputType == InputType.SECONDARY_NUMBERS
            } as LotteryBetItem
        val secondarySelectionValues = secondarySelection.extractNumbers()
        // The board counts as generated when any titled grid in the list is locked.
        val isGenerated = boardItems.containsTitledGrid()

        return EurojackpotBoard(
            boardType = ticketFlow.boardType,
            isGenerated = isGenerated,
            primaryNumbers = primarySelectionValues,
            secondaryNumbers = secondarySelectionValues,
        )
    }

    /**
     * A null board, or one that is not a EurojackpotBoard, starts both grids empty. Neither grid
     * is locked. Only the primary grid may show delete, and only when the flow is not a syndicate
     * flow; canChangeSelection still gates it inside the builder.
     */
    override fun buildInitialBoards(
        board: Board?,
        canChange: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        isGenerated: Boolean,
        heatSettings: HeatLevelSettings,
    ): List<BetInputProvider> {
        val eurojackpotBoard = board as? EurojackpotBoard
        val primary = eurojackpotBoard?.primaryNumbers ?: emptyList()
        val secondary = eurojackpotBoard?.secondaryNumbers ?: emptyList()
        // A grid whose board number has no range in the rule comes back null and is dropped, so
        // the list may hold fewer than two items.
        return listOf(
            composeSelectionsGrid(
                boardNumber = 1,
                inputType = InputType.PRIMARY_NUMBERS,
                selectedValues = primary,
                canChange = canChange,
                showDelete = ticketFlow.flowType.isNotSyndicate(),
            ),
            composeSelectionsGrid(
                boardNumber = 2,
                inputType = InputType.SECONDARY_NUMBERS,
                selectedValues = secondary,
                canChange = canChange,
            ),
        ).filterNotNull()
    }

    override fun composeStakeGrid(
        selectedStake: List<Int>,
        game: R6Game?,
    ): BetInputProvider? = BoardConverter.Compose.buildStakeGrid(this, selectedStake, game)

    /**
     * Overrides inherit the interface defaults, so the named-argument calls above still get
     * DefaultFormatter, six columns and no heat data.
     */
    override fun composeSelectionsGrid(
        boardNumber: Int,
        inputType: InputType,
        formatterType: SelectionFormatterType,
        numberOfColumns: Int,
        selectedValues: List<Int>,
        canChange: Boolean,
        isLocked: Boolean,
        showDelete: Boolean,
        hotNumbers: List<Int>,
        coldNumbers: List<Int>,
        heatSettings: HeatLevelSettings?,
        r6Game: R6Game?,
    ): BetInputProvider? =
        BoardConverter.Compose.buildSelectionsGrid(
            this,
            boardNumber,
            inputType,
            formatterType,
            numberOfColumns,
            selectedValues,
            canChange,
            isLocked,
            showDelete,
            hotNumbers,
            coldNumbers,
            heatSettings,
            r6Game,
        )
}
