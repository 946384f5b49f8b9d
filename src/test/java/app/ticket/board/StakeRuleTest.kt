/*
 * Tests StakeRule's round trip between a KenoBoard and the grid items that show it.
 * buildInitialBoards returns a list where the numbers grid comes first, a null takes the
 * heat-level slot, and the stake grid comes third. toBoardData takes the items with the nulls
 * filtered out. The rule's number range and stake list fix what the grids hold, and a board's
 * generated flag travels through the lock on its numbers grid.
 */
package app.ticket.board

import app.bet.category.KenoBoard
import app.board.NormalBoard
import app.heatmap.HeatLevelSettings
import app.model.title.GridWithTitleItem
import app.model.title.InputType
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.BetTypeRule
import lottery.rules.BoardNumberRange
import lottery.rules.DefaultBetType
import lottery.rules.LotteryRule
import lottery.rules.RuleValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

/** The Keno board shown as its number and stake grids, and the edited grids turned back into the board. */
class StakeRuleTest {
    /**
     * The 1 to 80 range becomes the numbers grid's values, and base price 20 with stakes 20, 40
     * and 60 gives the stake grid, so an amountMultiplier of 2 selects 40 (20 × 2).
     */
    private val rule = LotteryRule(
        basePrice = BigDecimal(20), minBoards = 1, maxBoards = 5, quickPickAvailable = true, durations = listOf(1),
        maxDuration = 1, boardRanges = mapOf(1 to BoardNumberRange(1, 80)), stakes = listOf(20, 40, 60).map(::BigDecimal),
        betTypes = listOf(BetTypeRule(DefaultBetType("default"), mapOf(1 to RuleValue(10, 10)), 1)),
    )
    private val converter = StakeRule(TicketFlow(LotteryTag.KENO), rule)

    @Test
    fun storedBoardFillsTheGridsAndTheGridsGiveTheBoardBack() {
        val board = KenoBoard(numbers = listOf(3, 14, 79), amountMultiplier = BigDecimal(2))
        // The heat settings are for Keno, and the heat-level slot in the result still comes back
        // null.
        val items = converter.buildInitialBoards(board, true, emptyList(), emptyList(), true, HeatLevelSettings(LotteryTag.KENO))

        // Numbers grid, no heat-level row, stake grid.
        assertNull(items[1])
        val numbers = items[0] as GridWithTitleItem
        assertEquals(InputType.PRIMARY_NUMBERS, numbers.inputType)
        assertEquals((1..80).toList(), numbers.playType.numbers)
        assertEquals(listOf(3, 14, 79), numbers.playType.getSelectedValues())
        // Multiplier 2 times base price 20 is shown as the selected stake 40.
        assertEquals(listOf(40), (items[2] as GridWithTitleItem).playType.getSelectedValues())

        val back = converter.toBoardData(items.filterNotNull()) as KenoBoard
        assertEquals(listOf(3, 14, 79), back.numbers)
        // compareTo is used because BigDecimal.equals also compares scale, so 2 and 2.00 would
        // count as different.
        assertEquals(0, BigDecimal(2).compareTo(back.amountMultiplier))
        // The rebuilt board carries NormalBoard as its board type.
        assertEquals(NormalBoard, back.boardType)
    }

    @Test
    fun generatedBoardLocksItsGridAndComesBackGenerated() {
        val items = converter.buildInitialBoards(
            KenoBoard(isGenerated = true, numbers = listOf(5), amountMultiplier = BigDecimal(3)), true, emptyList(), emptyList(), true,
            HeatLevelSettings(LotteryTag.KENO),
        )
        // A generated board's numbers grid starts locked, and the board rebuilt from those grids
        // is marked generated again.
        assertTrue((items[0] as GridWithTitleItem).playType.isLocked)
        assertTrue(converter.toBoardData(items.filterNotNull()).isGenerated)
    }
}
