/*
 * Decides whether a board's items make a valid bet, choosing the rule by lottery tag. LANNORIA
 * needs at least one selection across SUMS and FIGURES plus a selectable stake. RYCHLA_6 checks
 * its sub-games. Other tags need every Selectable item to be selectable. The lookup helpers use
 * first and throw NoSuchElementException when a grid is missing. A EUROJACKPOT or EUROMILIONY
 * system board outside the syndicate flows is reported as INVALID_SYSTEM when it would be valid
 * but every grid holds exactly its minimum selections.
 */
package app.holder

import app.board.SystemBoard
import app.model.title.BetInputProvider
import app.model.title.LotteryBetItem
import app.model.title.GridWithTitleItem
import app.model.title.GridWithTitleItemR6
import app.model.title.InputType
import app.model.title.Selectable
import app.model.title.ValidationState
import app.ticket.board.BoardUtils
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.board.BoardType
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow

class BoardValidator {

    private fun findGridByInputType(
        items: List<BetInputProvider>,
        inputType: InputType,
    ): LotteryBetItem = items.first {
        // The type check comes before the input-type check, so items that are not LotteryBetItem
        // are skipped and the cast below cannot fail.
        it is LotteryBetItem &&
            it.inputType == inputType
    } as LotteryBetItem

    private fun findSelectionForGame(
        items: List<BetInputProvider>,
        game: R6Game,
    ): GridWithTitleItemR6 = items.filterIsInstance<GridWithTitleItemR6>().first { game == it.subGame }

    private fun findOptionForGame(
        items: List<BetInputProvider>,
        game: R6Game,
    ): GridWithTitleItem = items.filterIsInstance<GridWithTitleItem>().first { game == it.subGame }

    private fun gridsForGame(items: List<BetInputProvider>, game: R6Game): List<LotteryBetItem> {
        val selection = findSelectionForGame(items, game)
        val option = findOptionForGame(items, game)
        // The selection grid comes first and the option grid second. Both lookups throw if the
        // sub-game lacks either item.
        return listOf(selection, option)
    }

    private fun areAllGridsComplete(items: List<BetInputProvider>, flowType: FlowType): Boolean {
        // Syndicate flows never count as complete, so they can never produce INVALID_SYSTEM.
        if (flowType in listOf(FlowType.SYNDICATE_CREATE, FlowType.SYNDICATE_EDIT)) return false
        val grids = items.filterIsInstance<LotteryBetItem>()
        // A grid that needs 5 with 5 selected counts as complete, but with 6 selected it does not.
        // With no LotteryBetItem at all, all() returns true.
        return grids.all { grid ->
            with(grid.playType) { this.items.count { it.selected } == minSelections }
        }
    }

    private fun isEuroGameBoard(type: BoardType, tag: LotteryTag) = tag in listOf(
        LotteryTag.EUROJACKPOT,
        LotteryTag.EUROMILIONY,
    ) && type is SystemBoard

    /**
     * Items that are not Selectable are ignored, so a board without any is valid.
     */
    private fun allItemsValid(items: List<BetInputProvider>) = items.asSequence()
        .filterIsInstance<Selectable>()
        .all { it.isSelectable() }

    private fun isSumsFiguresAndStakeValid(items: List<BetInputProvider>): Boolean {
        val sums = findGridByInputType(items, InputType.SUMS)
        val figures = findGridByInputType(items, InputType.FIGURES)
        val stake = findGridByInputType(items, InputType.STAKE)
        // For example, 0 sums and 2 figures gives 2, so the board is valid if the stake is
        // selectable. 0 and 0 is invalid whatever the stake.
        val selectedCount = sums.playType.countSelected() + figures.playType.countSelected()
        return selectedCount > 0 && stake.isSelectable()
    }

    // Valid when some sub-game has numbers in all its grids and no started sub-game is incomplete or invalid.
    private fun isRapidSixValid(items: List<BetInputProvider>): Boolean {
        val subGames = items.filterIsInstance<GridWithTitleItemR6>().map { it.subGame }
        val allSubGamesWithNumbers = subGames.map { gridsForGame(items, it) }
        // Say sub-game A has numbers in both grids, both selectable, and B has numbers only in its
        // selection grid. A satisfies any, but B counts as started and incomplete, so the result
        // is false. With no sub-games, any is false.
        return allSubGamesWithNumbers.any { grids ->
            grids.all { BoardUtils.extractNumbers(it).isNotEmpty() }
        } && allSubGamesWithNumbers.none { grids ->
            grids.all { it.isSelectable() && BoardUtils.extractNumbers(it).isNotEmpty() }
                .not() && grids.any { BoardUtils.extractNumbers(it).isNotEmpty() }
        }
    }

    /**
     * LANNORIA boards must contain SUMS, FIGURES and STAKE grids, or the lookup throws.
     */
    fun validateBoard(ticketFlow: TicketFlow, boardItems: List<BetInputProvider>): ValidationState {
        val boardValid = when (ticketFlow.lotteryTag) {
            LotteryTag.LANNORIA -> isSumsFiguresAndStakeValid(boardItems)
            // This relies on each listed sub-game also having a GridWithTitleItem; otherwise the
            // option lookup throws.
            LotteryTag.RYCHLA_6 -> isRapidSixValid(boardItems)
            else -> allItemsValid(boardItems)
        }
        // A system board whose grids hold only the minimum selections is reported separately.
        if (boardValid && isEuroGameBoard(ticketFlow.boardType, ticketFlow.lotteryTag) &&
            areAllGridsComplete(boardItems, ticketFlow.flowType)
        ) {
            // Checked only when the board is valid, so an invalid board still returns INVALID.
            return ValidationState.INVALID_SYSTEM
        }
        return if (boardValid) ValidationState.VALID else ValidationState.INVALID
    }
}
