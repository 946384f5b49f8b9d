/*
 * Converts a KingsBoard to and from its input items: a primary number grid, a Kings game switch
 * and a stake grid. toBoardData packs the picked numbers, the switch state and the stake into a
 * KingsBoard, and stores the stake as a multiple of rule.basePrice. buildInitialBoards rebuilds
 * the three items in that order from a stored board, or with no numbers and the switch off when no
 * board is given.
 */
package app.ticket.board

import app.bet.category.KingsBoard
import app.board.Board
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.InputType
import app.model.title.KingsGameSwitchItem
import app.model.title.LotteryBetItem
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.math.BigDecimal
import lottery.rules.LotteryRule

class KingsGameBoardBuilder(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule,
) : BoardConverter {


    /**
     * Each of the three items is found by input type and cast with as, so a list missing any of
     * them throws instead of giving a partial board.
     */
    override fun toBoardData(boardItems: List<BetInputProvider>): Board {

        val firstGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.PRIMARY_NUMBERS
        } as LotteryBetItem

        val firstSrcNumbers = BoardUtils.extractNumbers(firstGrid)

        val kingsGameSwitch = boardItems.find {
            it is KingsGameSwitchItem && it.inputType == InputType.KINGS_GAME
        } as KingsGameSwitchItem

        val kingsGameSelected = kingsGameSwitch.checked

        val stakeGrid = boardItems.find {
            it is LotteryBetItem && it.inputType == InputType.STAKE
        } as LotteryBetItem

        // Only the first selected stake value counts, and it is null when none is selected.
        val multiplier = BoardUtils.extractNumbers(stakeGrid).firstOrNull()

        // The selected stake is converted to a multiple of the base price
        val point = multiplier?.let {
            // divide without a rounding mode needs an exact quotient: a stake of 50 with a base
            // price of 10 gives 5, a quotient with no finite decimal form throws
            // ArithmeticException, and no stake gives ZERO.
            BigDecimal.valueOf(it.toLong())
                .divide(rule.basePrice)
        } ?: BigDecimal.ZERO


        return KingsBoard(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            numbers = firstSrcNumbers,
            amountMultiplier = point,
            isKingsGamePlayed = kingsGameSelected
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

        val kingsGameBoard: KingsBoard? = board as? KingsBoard

        val brandBoardNumbers: List<Int> = kingsGameBoard?.numbers.orEmpty()
        // isGenerated is read from any Board, even one that is not a KingsBoard; for such a board
        // the numbers fall back to empty and the switch to false.
        val isRandom: Boolean = board?.isGenerated ?: false
        val kingsGameSelected: Boolean = kingsGameBoard?.isKingsGamePlayed ?: false

        val price = kingsGameBoard?.amountMultiplier

        // price is null when no KingsBoard was given, and priceToList gets the same base price
        // that toBoardData divides by.
        val stakeSpending = BoardUtils.priceToList(
            price,
            rule.basePrice
        )

        return listOfNotNull(
            composeSelectionsGrid(
                1,
                InputType.PRIMARY_NUMBERS,
                selectedValues = brandBoardNumbers,
                canChange = coldNumbersActivated,
                isLocked = isRandom,
                showDelete = true
            ),
            KingsGameSwitchItem(checked = kingsGameSelected),
            composeStakeGrid(stakeSpending)

        )
    }

}
