package app.drawresults

import app.betting.selection.LannoriaSums
import app.betting.selection.MatchingNumber
import app.betting.selection.SportkaCount
import app.draw.paging.SpecialPrizesPagingState
import app.expand.ExpandSpotRequest
import app.layout.CollapsingHeaderItem
import app.layout.LannoriaHeaderItem
import app.layout.RowItem
import app.layout.SpecialPrizePagingItem
import app.layout.SubHeaderItem
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawPrizeResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.SpecialPrizeResponse
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.rules.DivisionBet
import lottery.rules.LannoriaSumDivision
import lottery.rules.LotteryRule
import lottery.rules.SpotAndMatchDivision
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal
import java.time.LocalDateTime

/** The prize rows of the results table per lottery: spots, the two-rule Šťastných 10 table, Lannoria's sums, special prizes. */
class TableResultsRulesTest {

    private fun rule(price: Int, vararg divisions: DivisionBet) =
        LotteryRule.EMPTY.copy(basePrice = BigDecimal(price), divisions = divisions.toList())

    private fun spot(spot: Int, match: Int, prize: Int) =
        DivisionBet(0, SpotAndMatchDivision(spot, match, "$spot/$match"), BigDecimal(prize))

    private fun RowItem.multipliers() = values.filterIsInstance<SportkaCount>().map { it.longValue }

    /** Keno: a header per spot; only an expanded spot lists its matches (column titles first), each at prize / base price. */
    @Test
    fun onlyTheExpandedSpotListsItsMultipliers() {
        val keno = rule(20, spot(2, 2, 200), spot(2, 1, 20), spot(3, 3, 1000), spot(3, 0, 0))
        val items = SpotMatchTiers.buildTiers(keno, listOf(ExpandSpotRequest(2)))

        assertEquals(listOf(CollapsingHeaderItem(2, true), CollapsingHeaderItem(3, false)), items.filterIsInstance<CollapsingHeaderItem>())
        val rows = items.filterIsInstance<RowItem>().drop(1)
        assertEquals(listOf(listOf(10L), listOf(1L)), rows.map { it.multipliers() })
        assertEquals(listOf(2, 1), rows.map { (it.values[1] as MatchingNumber).value })
    }

    /** Šťastných 10: the King's game multiplier is taken on Šťastných 10's base price; a spot that is not expanded has no rows. */
    @Test
    fun theKingsGameIsPricedOnTheFirstRule() {
        val s10 = rule(20, spot(1, 1, 40))
        val kings = rule(40, spot(1, 1, 200))
        val items = PayoutCalculator.calculate(listOf(s10, kings), listOf(ExpandSpotRequest(1)))
        assertEquals(listOf(2L, 10L), (items.last() as RowItem).multipliers())
        assertEquals(listOf(CollapsingHeaderItem(1, false)), PayoutCalculator.calculate(listOf(s10, kings), emptyList()))
    }

    /** Lannoria: the sums that pay the same multiplier share one row, under the sums header. */
    @Test
    fun sumsOfTheSameMultiplierShareARow() {
        val sum = { value: Int, prize: Int -> DivisionBet(0, LannoriaSumDivision(value, "$value"), BigDecimal(prize)) }
        val items = PrizeBreakdownBuilder.buildBreakdown(rule(10, sum(3, 500), sum(18, 500), sum(4, 100)))
        assertEquals(LannoriaHeaderItem(LannoriaHeaderItem.LannoriaHeaderType.SUMS), items.first())
        val rows = items.filterIsInstance<RowItem>()
        assertEquals(listOf(listOf(3, 18), listOf(4)), rows.map { (it.values[0] as LannoriaSums).sums })
        assertEquals(listOf(listOf(50L), listOf(10L)), rows.map { it.multipliers() })
    }

    /** Special prizes: ten a page; past ten a paging item counts the pages, and the page in the paging state is shown. */
    @Test
    fun specialPrizesArePagedByTen() {
        val prizes = (1..23).map { DrawPrizeResponse("prize $it", "code $it") }
        val draw = DrawInfoResponse(LotteryTag.SPORTKA, 7L, null, LocalDateTime.of(2026, 1, 2, 20, 0), null, null,
            listOf(SpecialPrizeResponse("Auto", prizes)), null)
        val items = SpecialPrizeMapper.mapSpecialPrizes(LotteryTag.SPORTKA, draw, SpecialPrizesPagingState().withPage(7L, 1))

        assertTrue(items.first() is SubHeaderItem)
        assertEquals(SpecialPrizePagingItem(7L, 1, 3), items.last())
        val rows = items.filterIsInstance<RowItem>()
        assertEquals(10, rows.size)
        assertEquals("prize 11", (rows.first().values[0] as app.betting.selection.LannoriaTextValue).value)
        assertEquals(listOf(SubHeaderItem(LotteryTag.SPORTKA, app.layout.CustomInfo("Auto"))),
            SpecialPrizeMapper.mapSpecialPrizes(LotteryTag.SPORTKA, draw.copy(specialPrizes = listOf(SpecialPrizeResponse("Auto", prizes.take(1)))),
                SpecialPrizesPagingState()).filterIsInstance<SubHeaderItem>())
    }
}
