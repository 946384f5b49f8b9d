package app.ticket.board

import app.bet.category.R6Board
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.heatmap.HeatLevelSettings
import app.model.title.GridWithTitleItemR6
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.BoardNumberRange
import lottery.rules.LotteryRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

/** The R6 board shown as a selection and a stake grid per sub-game, and turned back into the board. */
class R6StrategyTest {
    private val rule = LotteryRule.EMPTY.copy(
        basePrice = BigDecimal(20),
        boardRanges = mapOf(1 to BoardNumberRange(1, 26), 2 to BoardNumberRange(1, 3), 3 to BoardNumberRange(1, 3)),
        stakes = listOf(20, 40, 60).map(::BigDecimal),
    )
    private val converter = R6Strategy(TicketFlow(LotteryTag.RYCHLA_6, boardType = app.board.R6Board()), rule)

    @Test
    fun subGameChoicesAndStakesSurviveTheGrids() {
        val board = R6Board(
            numbers = listOf(2, 7, 11, 15, 20, 26),
            amountMultiplier = BigDecimal(1),
            evenOdd = EvenOddType.ODD,
            evenOddMultiplier = BigDecimal(3),
        )
        val items = converter.buildInitialBoards(board, true, emptyList(), emptyList(), false, HeatLevelSettings(LotteryTag.RYCHLA_6))

        // Selection and stake grid for each of the three games, in game order.
        assertEquals(6, items.size)
        val evenOdd = items[2] as GridWithTitleItemR6
        assertEquals(R6Game.EVEN_ODD, evenOdd.subGame)
        // ODD is held as grid code 2.
        assertEquals(listOf(2), evenOdd.playType.getSelectedValues())

        val back = converter.toBoardData(items.filterNotNull()) as R6Board
        assertEquals(board.numbers, back.numbers)
        assertEquals(EvenOddType.ODD, back.evenOdd)
        assertEquals(0, BigDecimal(3).compareTo(back.evenOddMultiplier))
        assertEquals(0, BigDecimal.ONE.compareTo(back.amountMultiplier))
        // The unplayed small/high game stays empty.
        assertNull(back.smallHigh)
        assertEquals(0, BigDecimal.ZERO.compareTo(back.smallHighMultiplier))
    }
}
