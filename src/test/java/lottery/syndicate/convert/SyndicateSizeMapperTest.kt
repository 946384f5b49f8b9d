/*
 * Checks the conversion in both directions between the server's size category plus the wager's
 * game and the app's SyndicateSize, and the pick counts a syndicate size reads from a lottery
 * rule.
 */
package lottery.syndicate.convert

import app.bets.model.GameKind
import app.model.draw.SyndicateSizeCategory
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.rules.BetTypeRule
import lottery.rules.DefaultBetType
import lottery.rules.LotteryRule
import lottery.rules.RuleValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class SyndicateSizeMapperTest {

    /** The server sends a size category and the wager's game; the app's size is that lottery's size of the category. */
    @Test
    fun serverSizeCategoryAndGameGiveTheLotterysSizeAndBack() {
        assertEquals(SyndicateSize.SPORTKA_M, SyndicateSizeCategory.M.toSyndicateSize(GameKind.SPORTKA))
        assertEquals(SyndicateSize.EUROJACKPOT_XL, SyndicateSizeCategory.XL.toSyndicateSize(GameKind.EUROJACKPOT))
        // Every size must survive the trip to its category and back; the game is Sportka for
        // Sportka sizes and Eurojackpot for all others.
        for (size in SyndicateSize.entries) {
            val game = if (size.lotteryTag.name == "SPORTKA") GameKind.SPORTKA else GameKind.EUROJACKPOT
            assertEquals(size, size.toSizeCategory().toSyndicateSize(game))
        }
    }

    @Test(expected = NoSuchElementException::class)
    fun sizeCategoryThatTheLotteryDoesNotOfferFails() {
        // Sportka has no XXL size, so the lookup throws.
        SyndicateSizeCategory.XXL.toSyndicateSize(GameKind.SPORTKA)
    }

    /** Normal boards of a syndicate pick as many numbers as the lottery's default bet type sets. */
    @Test
    fun normalBoardPicksComeFromTheLotteryRule() {
        val rule = LotteryRule(
            BigDecimal.TEN, 1, 10, true, listOf(1), 1, emptyMap(),
            betTypes = listOf(BetTypeRule(DefaultBetType("DEFAULT"), mapOf(1 to RuleValue(5, 0), 2 to RuleValue(2, 0)), 1)),
        )
        assertEquals(5, SyndicateSize.EUROJACKPOT_S.getPicksCount(rule))
        assertEquals(2, SyndicateSize.EUROJACKPOT_S.getBonusPicksCount(rule))
        // From the empty rule, the main count falls back to 0 and the bonus count is null.
        assertEquals(0, SyndicateSize.SPORTKA_S.getPicksCount(LotteryRule.EMPTY))
        assertNull(SyndicateSize.SPORTKA_S.getBonusPicksCount(LotteryRule.EMPTY))
    }
}
