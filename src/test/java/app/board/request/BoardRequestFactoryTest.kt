/*
 * Turns boards into board requests for a Sportka ticket under rules with a base price of 10. The
 * tests check the numbers sent, the quick-pick flag, the system type and the stake. request()
 * returns null when the factory has no mapping for a board.
 */
package app.board.request

import addon.board.AddonBoard
import app.bet.DefaultSystemBetType
import app.bet.NoSystemBetType
import app.bet.category.MiniRentaBoard
import app.bet.category.QuickBoard
import app.bet.category.SportkaBoard
import app.board.NormalBoard
import app.board.SystemBoard
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import lottery.rules.TicketRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class BoardRequestFactoryTest {
    private val rules = TicketRules(LotteryRule.EMPTY.copy(basePrice = BigDecimal(10)), null)
    private val ticket = Ticket(LotteryTag.SPORTKA)

    private fun request(board: app.board.Board) = BoardRequestFactory.create(board, rules, ticket)?.toBoardRequest()

    @Test
    fun systemBoardSendsItsNumberCountAndOthersNoSystemType() {
        // A generated system board of seven numbers sends them as strings in their order, sets
        // quickpick from isGenerated and sends "7", its number count, as the system type.
        val system = request(SportkaBoard(boardType = SystemBoard(), isGenerated = true, numbers = listOf(3, 11, 20, 31, 40, 45, 49)))!!
        assertEquals(listOf("3", "11", "20", "31", "40", "45", "49"), system.primarySelections)
        assertEquals(true, system.quickpick)
        assertEquals("7", system.systemBetType?.value)
        // A normal Sportka board sends NoSystemBetType, while a MiniRenta board sends
        // DefaultSystemBetType.
        assertEquals(NoSystemBetType, request(SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6)))!!.systemBetType)
        assertEquals(DefaultSystemBetType, request(MiniRentaBoard(numbers = listOf(1)))!!.systemBetType)
    }

    @Test
    fun stakeIsMultiplierTimesBasePrice() {
        val board = QuickBoard(boardType = NormalBoard, numbers = listOf(1, 2, 3), amountMultiplier = BigDecimal(4))
        // The stake is multiplier 4 × base price 10, which gives 40.
        assertEquals(40L, request(board)!!.stake)
    }

    @Test
    fun boardWithoutMappingGivesNoRequest() {
        // The factory has no mapping for an addon board, so it gives null and no request is built.
        assertNull(request(AddonBoard(numbers = listOf(1))))
    }
}
