/*
 * Maps a LannoriaBoard with sum and figure bets to three editable grids and back.
 * buildInitialBoards builds a sums grid, a figures grid and a stake grid, and toBoardData reads
 * those grids back into sums, figures and an amount multiplier. Figures are held on the board as
 * DiceCombinationCodes values and in the grid as integer codes, so the two methods convert in
 * opposite directions. Each sum and figure item also carries a multiplier read from the rule
 * division at its offset number.
 */
package app.ticket.board

import app.bet.category.LannoriaBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.stake.NamedType
import app.model.stake.SelectionGrid
import app.model.title.BetInputProvider
import app.model.title.FiguresGridInfo
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import app.model.title.SumsGridInfo
import app.ticket.codes.DiceCombinationCodes
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule
import java.math.BigDecimal
import java.math.RoundingMode

class FiguresSumsRule(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule
) : BoardConverter {

    /**
     * The SUMS, FIGURES and STAKE grids must all be in the list, because a missing one leaves a
     * null that the cast rejects.
     */
    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        // Figure codes that fromCode maps to null are dropped. The first stake value is divided
        // exactly by basePrice, so 30 with a base price of 10 gives 3; with no stake selected the
        // multiplier is zero.
        val lannoriaBoard = LannoriaBoard(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            sums = (boardItems
                .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.SUMS } as GridWithTitleItem)
                .let { BoardUtils.extractNumbers(it) },
            figures = (boardItems
                .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.FIGURES } as GridWithTitleItem)
                .let { BoardUtils.extractNumbers(it) }
                .mapNotNull(DiceCombinationCodes::fromCode),
            amountMultiplier = (boardItems
                .firstOrNull { it is GridWithTitleItem && it.inputType == InputType.STAKE } as GridWithTitleItem)
                .let { BoardUtils.extractNumbers(it) }
                .firstOrNull()
                ?.toBigDecimal()
                ?.divide(
                    rule.basePrice
                )
                ?: BigDecimal.ZERO
        )

        return lannoriaBoard
    }

    override fun buildInitialBoards(
        board: Board?,
        resetSelections: Boolean,
        coldNumbers: List<Int>,
        hotNumbers: List<Int>,
        showHeatLevels: Boolean,
        heatSettings: HeatLevelSettings,
    ): List<BetInputProvider?> {
        // A null or non-Lannoria board gives empty sum and figure lists and a null multiplier,
        // which is passed on to priceToList.
        val lannoriaBoard = board as? LannoriaBoard
        val sums = lannoriaBoard?.sums ?: emptyList()
        val figures = lannoriaBoard?.figures ?: emptyList()
        val amountMultiplier = lannoriaBoard?.amountMultiplier

        return listOf(
            createSumsGrid(
                values = sums,
                resetSelection = resetSelections,
            ),
            createFiguresGrid(
                values = figures.map { DiceCombinationCodes.toCode(it) },
            ),
            composeStakeGrid(
                BoardUtils.priceToList(
                    price = amountMultiplier,
                    basePrice = rule.basePrice
                )
            ),
        )
    }

    private fun createFiguresGrid(
        values: List<Int>,
    ): BetInputProvider {
        // Sixteen figure values laid out three per row; any number of them may be chosen, from
        // none up to all 16.
        val figureGrid = SelectionGrid(
            numberOfColumns = 3,
            numbers = (1..16).toList(),
            minSelections = 0,
            maxSelections = 16,
            valueFormatterType = NamedType.FIGURES,
            itemViewType = 2,
            lotteryTag = ticketFlow.lotteryTag,
            inputType = InputType.FIGURES,
        )

        figureGrid.selectItemsByValues(values)

        figureGrid.items.forEach { item ->
            item.multiplier = findFigureAmount(item.value)
        }

        // Unlike the sums grid, the figures grid is always left unlocked, whatever resetSelections
        // is.
        figureGrid.isLocked = false

        return GridWithTitleItem(
            lottery = ticketFlow.lotteryTag,
            title = FiguresGridInfo,
            playType = figureGrid,
            inputType = InputType.FIGURES
        )
    }

    // Sums 6..36 map to divisions 1..31, figures 1..16 to divisions 32..47
    private fun findFigureAmount(number: Int) = findAmount(number = number, offset = 31)

    private fun findSumAmount(number: Int) = findAmount(number = number, offset = -5)

    /**
     * Finds the division whose number equals number plus offset and returns its fixed price in
     * base-price units, rounded half-even at the dividend's scale. For example, sum 10 reads
     * division 5, and a fixed price of 25 over a base price of 10 gives 2. Returns null when no
     * such division or fixed price exists.
     */
    private fun findAmount(number: Int, offset: Int): Long? {
        return rule.divisions.firstOrNull { it.number == (number + offset) }?.fixedPrice
            ?.divide(rule.basePrice, RoundingMode.HALF_EVEN)?.toLong()
    }

    private fun createSumsGrid(
        values: List<Int>,
        resetSelection: Boolean
    ): BetInputProvider {
        // Thirty-one sums, 6 through 36, in rows of six, and all of them may be selected at once.
        val numberOfColumns = 6
        val sumGrid = SelectionGrid(
            numberOfColumns = numberOfColumns,
            numbers = (6..36).toList(),
            minSelections = 0,
            maxSelections = 31,
            itemViewType = 6,
            lotteryTag = ticketFlow.lotteryTag,
            inputType = InputType.SUMS,
        )

        sumGrid.selectItemsByValues(values)

        sumGrid.items.forEach { item ->
            item.multiplier = findSumAmount(item.value)
        }

        // The lock comes from canChangeSelection with the reset flag, not from whether the board
        // was generated.
        sumGrid.isLocked = canChangeSelection(resetSelection)

        return GridWithTitleItem(
            lottery = ticketFlow.lotteryTag,
            title = SumsGridInfo,
            playType = sumGrid,
            inputType = InputType.SUMS
        )
    }
}
