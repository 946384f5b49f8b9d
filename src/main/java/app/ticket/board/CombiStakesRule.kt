/*
 * Converts between the editable ticket items for a numbers-plus-combination-stakes bet and a
 * KasickaBoard, in both directions. toBoardData reads the primary-numbers grid and the stakes item
 * into the board. buildInitialBoards turns a stored board back into a numbers grid followed by a
 * stakes item. The stakes item exists only for the CombiBoard board type, so the second list entry
 * can be null.
 */
package app.ticket.board

import app.bet.category.KasickaBoard
import app.board.Board
import app.board.CombiBoard
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.CombiStakesItem
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule

class CombiStakesRule(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule
) : BoardConverter {

    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        // Needs a GridWithTitleItem of type PRIMARY_NUMBERS in the list; if there is none, the
        // cast of null fails.
        val primaryNumbers = (boardItems
            .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.PRIMARY_NUMBERS } as GridWithTitleItem)
            .let { BoardUtils.extractNumbers(it) }

        // Stake entries whose key exceeds the count of picked numbers are dropped. For example, 3
        // picks with keys 2, 3 and 4 keep only 2 and 3. With no COMBI_STAKES item the map is
        // empty.
        return KasickaBoard(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            numbers = primaryNumbers,
            combinationMultipliers = boardItems
                .filterIsInstance<CombiStakesItem>()
                .firstOrNull { it.inputType == InputType.COMBI_STAKES }
                ?.selectedStakes
                ?.filterKeys { it <= primaryNumbers.size }
                ?.toMap()
                ?: mutableMapOf()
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
        // A null board gives no selected numbers and isLocked false; a board of another type
        // yields no numbers but still passes its own isGenerated flag.
        val numbers = (board as? KasickaBoard)?.numbers ?: emptyList()
        val isGenerated = board?.isGenerated ?: false

        return listOf(
            composeSelectionsGrid(
                boardNumber = 1,
                inputType = InputType.PRIMARY_NUMBERS,
                selectedValues = numbers,
                canChange = resetSelections,
                isLocked = isGenerated,
                showDelete = true,
            ),
            createCombiStakesItem(board = board)
        )
    }

    private fun createCombiStakesItem(board: Board?): BetInputProvider? {
        val kasickaBoard = board as? KasickaBoard
        val stakes = kasickaBoard?.combinationMultipliers ?: mutableMapOf()
        val selectedValues = kasickaBoard?.numbers ?: emptyList()

        val combiStakeItem = CombiStakesItem(
            selectedStakes = stakes.toMutableMap(),
            numbersSize = selectedValues.size,
            rule = rule,
        )

        // The item gets its own mutable copy of the board's stakes and the picked-number count,
        // but it is returned only for CombiBoard; for any other board type the list entry is null.
        return if (ticketFlow.boardType == CombiBoard) combiStakeItem else null
    }
}
