/*
 * Checks the price calculators: PrimaryBoardPrizeCalculator prices Sportka from the first board's
 * combination count, PerBoardPrize charges each board and draw at the base price, and
 * BoosterPrizeCalculator multiplies that by the ticket's prize booster. The helpers build rules
 * from (number count, combinations) pairs and tickets whose boards pick the numbers 1 up to each
 * given size.
 */
package lottery.prize

import app.bet.category.SportkaBoard
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.rules.BetTypeRule
import lottery.rules.LotteryRule
import lottery.rules.RuleValue
import lottery.rules.SystemBetType
import lottery.rules.TicketRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PrizeTablesTest {
    /** A rule at 20 a board whose system entries give the combinations of each number count. */
    private fun rules(vararg combinations: Pair<Int, Int>) = TicketRules(
        LotteryRule(
            BigDecimal("20"), 1, 10, true, listOf(1, 2), 2, emptyMap(),
            betTypes = combinations.map { (numbers, count) ->
                BetTypeRule(SystemBetType(numbers, null, null), mapOf(1 to RuleValue(numbers, numbers)), count)
            },
        ),
        null,
    )

    /**
     * Each board size n becomes a Sportka board holding 1..n; a ticket with no sizes has no
     * boards.
     */
    private fun ticket(tag: LotteryTag, duration: Int, vararg boardSizes: Int, booster: Int? = null) = Ticket(
        tag,
        boards = boardSizes.map { SportkaBoard(numbers = (1..it).toList()) }.toMutableList(),
        duration = duration,
        prizeBooster = booster,
    )

    /**
     * Compares with compareTo, so 560 and 560.00 count as equal where equals would not.
     */
    private fun assertAmount(expected: String, actual: BigDecimal) =
        assertEquals("$expected vs $actual", 0, BigDecimal(expected).compareTo(actual))

    @Test
    fun sportkaPricesTheFirstBoardForEveryBoardAndDraw() {
        val rules = rules(6 to 1, 7 to 7)
        // first board: 7 numbers give 7 combinations at 20; two boards, two draws
        assertAmount("560", PrimaryBoardPrizeCalculator().prize(ticket(LotteryTag.SPORTKA, 2, 7, 6), rules))
        // A ticket without boards costs zero instead of failing.
        assertAmount("0", PrimaryBoardPrizeCalculator().prize(ticket(LotteryTag.SPORTKA, 2), rules))
        // a number count the rules do not list has no price
        assertThrows(NoSuchElementException::class.java) {
            PrimaryBoardPrizeCalculator().prize(ticket(LotteryTag.SPORTKA, 1, 9), rules)
        }
    }

    @Test
    fun rentaPricesEachBoardAndDrawAndItsBooster() {
        val rules = rules()
        // 3 boards × 2 draws × 20 = 120; the rules need no bet types for this.
        assertAmount("120", PerBoardPrize().prize(ticket(LotteryTag.MINI_RENTA, 2, 1, 1, 1), rules))
        assertAmount("120", BoosterPrizeCalculator().prize(ticket(LotteryTag.EXTRA_RENTA, 2, 1, 1, 1), rules))
        // A booster of 2 doubles the 120 to 240; without a booster the price equals
        // PerBoardPrize's.
        assertAmount("240", BoosterPrizeCalculator().prize(ticket(LotteryTag.EXTRA_RENTA, 2, 1, 1, 1, booster = 2), rules))
    }
}
