/*
 * Checks BoardValidator.validateBoard on boards built from SelectionGrid items, each grid
 * preselected with given values. A Sportka board must stay within its minimum and maximum. A
 * Eurojackpot system board holding only the minimum primary numbers gives INVALID_SYSTEM, except
 * in a SYNDICATE_CREATE flow. A Rychla 6 board needs one complete sub-game and no half-filled one.
 * A Lannoria board needs a sum or a figure besides its stake, and it throws if the stake item is
 * missing.
 */
package app.holder

import app.board.SystemBoard
import app.model.stake.SelectionGrid
import app.model.title.BetInputProvider
import app.model.title.GridWithTitleItem
import app.model.title.GridWithTitleItemR6
import app.model.title.InputType
import app.model.title.RangedTitle
import app.model.title.ValidationState
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class BoardValidatorTest {

    private val validator = BoardValidator()

    /**
     * Five columns over 1 to 20 by default. The chosen values are marked through
     * selectItemsByValues after the grid is built, and the bounds are only passed along here, not
     * checked.
     */
    private fun grid(
        tag: LotteryTag,
        inputType: InputType,
        min: Int,
        max: Int,
        selected: List<Int>,
        numbers: List<Int> = (1..20).toList(),
    ) = SelectionGrid(
        numberOfColumns = 5,
        numbers = numbers,
        minSelections = min,
        maxSelections = max,
        lotteryTag = tag,
        inputType = inputType,
    ).apply { selectItemsByValues(selected) }

    /**
     * The RangedTitle repeats the grid's bounds. inputType is set on both the grid and the item.
     */
    private fun item(tag: LotteryTag, inputType: InputType, min: Int, max: Int, selected: List<Int>) =
        GridWithTitleItem(tag, RangedTitle(min, max), grid(tag, inputType, min, max, selected), inputType = inputType)

    @Test
    fun standardBoardIsValidOnlyWithinItsSelectionBounds() {
        val flow = TicketFlow(LotteryTag.SPORTKA)
        val full = listOf(item(LotteryTag.SPORTKA, InputType.PRIMARY_NUMBERS, 6, 6, listOf(1, 2, 3, 4, 5, 6)))
        val short = listOf(item(LotteryTag.SPORTKA, InputType.PRIMARY_NUMBERS, 6, 6, listOf(1, 2, 3, 4, 5)))

        assertEquals(ValidationState.VALID, validator.validateBoard(flow, full))
        // Five numbers where exactly six are required gives INVALID.
        assertEquals(ValidationState.INVALID, validator.validateBoard(flow, short))
    }

    @Test
    fun euroSystemBoardWithOnlyTheMinimumSelectionsIsReportedAsInvalidSystem() {
        val tag = LotteryTag.EUROJACKPOT
        // The flow carries a SystemBoard type. That type is what turns the five-number minimum
        // into INVALID_SYSTEM instead of VALID.
        val flow = TicketFlow(tag, boardType = SystemBoard(6, 2))
        fun board(primary: List<Int>) = listOf(
            item(tag, InputType.PRIMARY_NUMBERS, 5, 10, primary),
            item(tag, InputType.SECONDARY_NUMBERS, 2, 5, listOf(1, 2)),
        )

        assertEquals(ValidationState.INVALID_SYSTEM, validator.validateBoard(flow, board(listOf(1, 2, 3, 4, 5))))
        // Six primary numbers pass on the same system flow.
        assertEquals(ValidationState.VALID, validator.validateBoard(flow, board(listOf(1, 2, 3, 4, 5, 6))))
        // copy changes only the flow type to SYNDICATE_CREATE, and the same five-number board is
        // then VALID.
        assertEquals(
            ValidationState.VALID,
            validator.validateBoard(flow.copy(flowType = FlowType.SYNDICATE_CREATE), board(listOf(1, 2, 3, 4, 5))),
        )
    }

    @Test
    fun rapidSixNeedsOneCompleteSubGameAndNoHalfFilledOne() {
        val tag = LotteryTag.RYCHLA_6
        val flow = TicketFlow(tag)
        // A sub-game is an R6 number grid allowing 1 to 6 choices, paired with a one-choice stake
        // grid tagged with the same game.
        fun subGame(game: R6Game, selection: List<Int>, option: List<Int>) = listOf(
            GridWithTitleItemR6(tag, game, grid(tag, InputType.PRIMARY_NUMBERS, 1, 6, selection), false, false, InputType.PRIMARY_NUMBERS, false),
            GridWithTitleItem(tag, RangedTitle(1, 1), grid(tag, InputType.STAKE, 1, 1, option), inputType = InputType.STAKE, subGame = game),
        )
        val mainComplete = subGame(R6Game.MAIN, listOf(1, 2), listOf(3))

        // An EVEN_ODD sub-game left fully empty is ignored next to a complete MAIN.
        assertEquals(ValidationState.VALID, validator.validateBoard(flow, mainComplete + subGame(R6Game.EVEN_ODD, emptyList(), emptyList())))
        // One number with no stake makes EVEN_ODD half-filled, and that fails the whole board even
        // though MAIN is complete.
        assertEquals(ValidationState.INVALID, validator.validateBoard(flow, mainComplete + subGame(R6Game.EVEN_ODD, listOf(1), emptyList())))
        // With no complete sub-game the board is INVALID.
        assertEquals(ValidationState.INVALID, validator.validateBoard(flow, subGame(R6Game.MAIN, emptyList(), emptyList())))
    }

    @Test
    fun sumsAndFiguresBoardNeedsOneSelectionAndAStake() {
        val tag = LotteryTag.LANNORIA
        val flow = TicketFlow(tag)
        fun board(sums: List<Int>, figures: List<Int>) = listOf<BetInputProvider>(
            item(tag, InputType.SUMS, 0, 20, sums),
            item(tag, InputType.FIGURES, 0, 16, figures),
            item(tag, InputType.STAKE, 1, 1, listOf(1)),
        )

        // Figures alone, with the stake, are enough. Neither sums nor figures gives INVALID on the
        // next line.
        assertEquals(ValidationState.VALID, validator.validateBoard(flow, board(emptyList(), listOf(2, 3))))
        assertEquals(ValidationState.INVALID, validator.validateBoard(flow, board(emptyList(), emptyList())))
        // take(2) drops the STAKE item. The validator then throws NoSuchElementException, so it
        // relies on a stake item being present.
        assertThrows(NoSuchElementException::class.java) { validator.validateBoard(flow, board(listOf(1), emptyList()).take(2)) }
    }
}
