/*
 * Converts between an R6Board and the ticket items for up to three R6 games: main, even/odd and
 * small/high. buildInitialBoards walks the games listed by the flow's board type and builds a
 * selection grid followed by a stake grid for each. toBoardData goes the other way, picking each
 * game's selection and stake items by subGame. The two code maps serve both directions,
 * translating sub-game choices to grid numbers and back. Stake amounts become multipliers by
 * dividing by rule.basePrice.
 */
package app.ticket.board

import app.bet.category.R6Board
import app.board.Board
import app.board.R6Board as R6BoardType
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import app.heatmap.HeatLevelSettings
import app.model.stake.DefaultFormatter
import app.model.stake.SelectionFormatterType
import app.model.stake.SubGameType
import app.model.title.BetInputProvider
import app.model.title.GridWithTitleItem
import app.model.title.GridWithTitleItemR6
import app.model.title.InputType
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule
import java.math.BigDecimal

/**
 * Converter for R6 with 3 sub-games (main + even/odd + small/high).
 *
 * Services: ticketFlow.boardType, rule.basePrice
 */
class R6Strategy(
    override val ticketFlow: TicketFlow,
    override val rule: LotteryRule,
) : BoardConverter {

    /** Even/odd type to grid code mapping. */
    private val evenOddCodes: Map<EvenOddSubGame.EvenOddType, Int> = mapOf(
        EvenOddSubGame.EvenOddType.EVEN to 1,
        EvenOddSubGame.EvenOddType.SAME to 3,
        EvenOddSubGame.EvenOddType.ODD to 2,
    )

    /** Small/high type to grid code mapping. */
    private val smallHighCodes: Map<SmallHighSubGame.SmallHighType, Int> = mapOf(
        SmallHighSubGame.SmallHighType.SMALL to 1,
        SmallHighSubGame.SmallHighType.SAME to 3,
        SmallHighSubGame.SmallHighType.HIGH to 2,
    )

    /**
     * Reads the first number from the first STAKE grid whose subGame is this game and divides it
     * by rule.basePrice, so a stake of 40 with a base price of 20 gives 2. When no such grid or
     * number exists, the result is zero. BigDecimal.divide without a rounding context throws
     * ArithmeticException when the quotient has no exact decimal form, as with 10 / 3.
     */
    private fun getSubGameMultiplier(list: List<BetInputProvider>, game: R6Game): BigDecimal {
        val stakeItem = list.filterIsInstance<GridWithTitleItem>()
            .firstOrNull { it.inputType == InputType.STAKE && game == it.subGame }
        val multiplier = BoardUtils.extractNumbers(stakeItem).firstOrNull()
        if (multiplier != null) {
            return BigDecimal.valueOf(multiplier.toLong()).divide(rule.basePrice)
        }
        return BigDecimal.ZERO
    }

    /**
     * Looks only at GridWithTitleItemR6 items and takes the first one tagged with the given
     * subGame.
     */
    private fun findGameItems(list: List<BetInputProvider>, game: R6Game): List<Int> {
        val selectionItem = list.filterIsInstance<GridWithTitleItemR6>()
            .firstOrNull { game == it.subGame }
        return BoardUtils.extractNumbers(selectionItem)
    }

    private fun buildGameItems(
        board: Board?,
        allowChange: Boolean,
        game: R6Game,
    ): List<BetInputProvider?> {
        // A null board, or one that is not an R6Board, leaves every multiplier and number null, so
        // the grids start empty.
        val r6Board = board as? R6Board
        val multiplier = when (game) {
            R6Game.MAIN -> r6Board?.amountMultiplier
            R6Game.EVEN_ODD -> r6Board?.evenOddMultiplier
            R6Game.SMALL_HIGH -> r6Board?.smallHighMultiplier
        }
        val priceList = BoardUtils.priceToList(multiplier, rule.basePrice)
        val numbers = when (game) {
            R6Game.MAIN -> r6Board?.numbers
            // Each sub-game choice is stored as a single grid number from the code maps, so ODD
            // becomes [2]. A missing choice or an unmapped type gives an empty list.
            R6Game.EVEN_ODD -> r6Board?.evenOdd?.let { evenOddCodes[it] }?.let { listOf(it) }
            R6Game.SMALL_HIGH -> r6Board?.smallHigh?.let { smallHighCodes[it] }?.let { listOf(it) }
        } ?: emptyList()
        val insertTitle = board?.isGenerated ?: false

        val subGameNumber = when (game) {
            R6Game.MAIN -> 1
            R6Game.EVEN_ODD -> 2
            R6Game.SMALL_HIGH -> 3
        }
        val picks = if (game == R6Game.MAIN) 6 else 3
        val inputType = if (game == R6Game.MAIN) InputType.PRIMARY_NUMBERS else InputType.R6_SUB_GAME
        val formatter: SelectionFormatterType = if (game == R6Game.MAIN) DefaultFormatter else SubGameType

        // The selection grid comes before the stake grid; toBoardData finds each one by subGame,
        // not by position.
        return listOf(
            composeSelectionsGrid(
                boardNumber = subGameNumber,
                inputType = inputType,
                formatter = formatter,
                picks = picks,
                numbers = numbers,
                allowChange = allowChange,
                isGenerated = insertTitle,
                game = game
            ),
            composeStakeGrid(priceList, game),
        )
    }

    override fun canChangeSelection(allowChange: Boolean): Boolean =
        super.canChangeSelection(allowChange)

    override fun toBoardData(boardItems: List<BetInputProvider>): Board {
        // An empty main selection is stored as null numbers rather than as an empty list.
        val mainNumbers = findGameItems(boardItems, R6Game.MAIN).ifEmpty { null }
        // A sub-game code is mapped back to its type by searching the map values, so each code
        // must stay unique. An unknown code or an empty selection gives null.
        val evenOdd = findGameItems(boardItems, R6Game.EVEN_ODD).firstOrNull()
            ?.let { n -> evenOddCodes.entries.firstOrNull { it.value == n }?.key }
        val smallHigh = findGameItems(boardItems, R6Game.SMALL_HIGH).firstOrNull()
            ?.let { n -> smallHighCodes.entries.firstOrNull { it.value == n }?.key }

        return R6Board(
            boardType = ticketFlow.boardType,
            isGenerated = BoardUtils.containsTitledGrid(boardItems),
            numbers = mainNumbers,
            amountMultiplier = getSubGameMultiplier(boardItems, R6Game.MAIN),
            evenOdd = evenOdd,
            evenOddMultiplier = getSubGameMultiplier(boardItems, R6Game.EVEN_ODD),
            smallHigh = smallHigh,
            smallHighMultiplier = getSubGameMultiplier(boardItems, R6Game.SMALL_HIGH),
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
        // The cast throws ClassCastException if the flow's board type is not an R6 board type. The
        // order of games sets the item order, with two items per game, so three games yield six
        // items. reduce throws on an empty games list.
        val boardType = ticketFlow.boardType as R6BoardType
        return boardType.games.map { buildGameItems(board, allowChange, it) }.reduce { acc, items -> acc + items }
    }

    companion object {}

    override fun composeStakeGrid(list: List<Int>, game: R6Game?): BetInputProvider? =
        super.composeStakeGrid(list, game)

    /**
     * Forwards every argument unchanged to the BoardConverter default, which buildGameItems relies
     * on for its selection grids.
     */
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
