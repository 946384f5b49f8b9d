/*
 * Maps three single-number grids and a multiplier grid to a LanvoNoBoard and back. toBoardData
 * joins the grids' selections in primary, secondary, tertiary order and keeps the chosen
 * multiplier as it is, without dividing by the base price. buildInitialBoards splits the stored
 * numbers back out by position. It adds the multiplier grid only when buildMultiplier, which
 * depends on rule.multipliers, returns one.
 */
package app.ticket.board

import app.bet.category.LanvoNoBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.stake.MultiplierFormatterType
import app.model.stake.SelectionGrid
import app.model.stake.NumberRange
import app.model.title.BetInputProvider
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import app.model.title.LotteryBetItem
import app.model.title.StakeTitle
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.math.BigDecimal
import lottery.rules.LotteryRule

/**
 * Converts between a LanvoNoBoard and three grids that each hold at most one number, plus an
 * optional multiplier grid.
 */
class StandardBoardBuilder(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule,
) : BoardConverter {


    // Returns null when the rule defines no multipliers
    private fun buildMultiplier(values: List<Int>): BetInputProvider? {
        val multipliers = rule.multipliers ?: return null

        // The rule's multipliers become grid values through intValueExact, which throws
        // ArithmeticException for any value with a fractional part or outside the Int range; the
        // formatter gets rule.basePrice.
        return GridWithTitleItem(
            lottery = ticketFlow.lotteryTag,
            title = StakeTitle(ticketFlow.lotteryTag),
            playType = SelectionGrid(
                numberOfColumns = 2,
                numbers = multipliers.map { it.intValueExact() },
                minSelections = 1,
                valueFormatterType = MultiplierFormatterType(rule.basePrice),
                itemViewType = 1,
                lotteryTag = ticketFlow.lotteryTag,
                inputType = InputType.MULTIPLIER,
            ).apply {
                // Pre-selects the stored multiplier; an empty list leaves the grid unselected.
                selectItemsByValues(values)
            },
            inputType = InputType.MULTIPLIER,
        )
    }


    /**
     * All four grids are found by input type and cast with as, so each one must be in the list or
     * the cast throws.
     */
    override fun toBoardData(boardItems: List<BetInputProvider>): Board {

        val firstGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.PRIMARY_NUMBERS
        } as LotteryBetItem

        val firstSrcNumbers = BoardUtils.extractNumbers(firstGrid)

        val secondGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.SECONDARY_NUMBERS
        }  as LotteryBetItem

        val secondSrcNumbers = BoardUtils.extractNumbers(secondGrid)

        val thirdGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.TERTIARY_NUMBERS
        }  as LotteryBetItem


        val thirdSrcNumbers = BoardUtils.extractNumbers(thirdGrid)

        // The selections keep grid order, so [3], [7] and [1] become [3, 7, 1].
        val numbers = listOf(firstSrcNumbers, secondSrcNumbers, thirdSrcNumbers).flatten()

        val multiplierGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.MULTIPLIER
        }  as LotteryBetItem

        val multiplier = BoardUtils.extractNumbers(multiplierGrid).firstOrNull()
        // When nothing is selected, ZERO is stored.
        val amountMultiplier = multiplier?.let {BigDecimal.valueOf(it.toLong()) } ?: BigDecimal.ZERO

        return LanvoNoBoard(
            ticketFlow.boardType,
            BoardUtils.containsTitledGrid(boardItems),
            numbers,
            amountMultiplier
        )
    }

    override fun buildInitialBoards(
        board: Board?,
        coldNumbersActivated: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        hasShuffles: Boolean,
        heatSettings: HeatLevelSettings
    ): List<BetInputProvider?> {

        val lanvoNoBoard: LanvoNoBoard? = board as? LanvoNoBoard

        val brandBoardNumbers: List<Int> = lanvoNoBoard?.numbers.orEmpty()
        val isRandom: Boolean = board?.isGenerated ?: false

        // toInt drops any fraction, and a stored ZERO becomes 0, which is then passed on as a
        // value to select.
        val multiplier = lanvoNoBoard?.amountMultiplier?.toInt()

        // Positions 0, 1 and 2 feed the three grids, and a missing position gives an empty list,
        // so [4, 9] yields [4], [9] and [].
        val first = brandBoardNumbers.getOrNull(0).let { listOfNotNull(it) }
        val second = brandBoardNumbers.getOrNull(1).let { listOfNotNull(it) }
        val third = brandBoardNumbers.getOrNull(2).let { listOfNotNull(it) }
        // A null multiplier, which comes from having no LanvoNoBoard, gives an empty selection.
        val multipliersBoardNumbers: List<Int> = multiplier.let { listOfNotNull(it) }


        // listOfNotNull drops a null multiplier grid. Only the primary grid gets showDelete, and
        // every number grid is locked when the board was generated.
        return listOfNotNull(
            composeSelectionsGrid(
                1,
                InputType.PRIMARY_NUMBERS,
                selectedValues = first,
                canChange = coldNumbersActivated,
                isLocked = isRandom,
                showDelete = true
            ),
            composeSelectionsGrid(
                2,
                InputType.SECONDARY_NUMBERS,
                selectedValues = second,
                canChange = coldNumbersActivated,
                isLocked = isRandom
            ),
            composeSelectionsGrid(
                3,
                InputType.TERTIARY_NUMBERS,
                NumberRange,
                selectedValues = third,
                canChange = coldNumbersActivated,
                isLocked = isRandom
            ),
            buildMultiplier(values = multipliersBoardNumbers)

        )
    }

}
