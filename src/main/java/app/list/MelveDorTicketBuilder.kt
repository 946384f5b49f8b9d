/*
 * Turns one quick-bet response item into a ticket together with the flow step that shows it, using
 * the lottery's ticket rules. build() makes the flow first and the ticket second, and neither
 * depends on the other. The ticket's boards come from a per-lottery ItemsProvider chosen on the
 * bet's lottery tag. The price booster, add-on game and draw pattern are taken from the same bet
 * and rules.
 */
package app.list

import app.bet2.SelectionHelper
import app.bets.model.AddonLottery
import app.defaults.convert
import app.lottery.util2.getRelatedTag
import app.ticket.model2.ParcelableStep
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag.EUROJACKPOT
import cz.garrimex.loterie.lottery.LotteryTag.EUROMILIONY
import cz.garrimex.loterie.lottery.LotteryTag.EXTRA_RENTA
import cz.garrimex.loterie.lottery.LotteryTag.LANNORIA
import cz.garrimex.loterie.lottery.LotteryTag.KASICKA
import cz.garrimex.loterie.lottery.LotteryTag.KENO
import cz.garrimex.loterie.lottery.LotteryTag.MINI_RENTA
import cz.garrimex.loterie.lottery.LotteryTag.RYCHLA_6
import cz.garrimex.loterie.lottery.LotteryTag.SPORTKA
import cz.garrimex.loterie.lottery.LotteryTag.STASTNYCH_10
import cz.garrimex.loterie.lottery.LotteryTag.UNKNOWN
import cz.garrimex.loterie.lottery.LotteryTag.VSECHNO_NEBO_NIC
import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import dates.FilterDefaults
import drawutil.toDrawScheduleType
import app.board.Board
import lottery.rules.DrawName
import lottery.rules.TicketRules
import java.math.RoundingMode

class MelveDorTicketBuilder(
    private val bet: MelveDorResponseItem,
    private val rules: TicketRules,
    private val showNumbers: Boolean
) {
    /**
     * Returns null when the rules define no add-on rule, so the ticket has no add-on lottery.
     * Otherwise the add-on game flag defaults to false when the bet leaves it unset.
     */
    private fun buildDetails() : AddonLottery? {
        val addonRule = rules.addonRule ?: return null
        return AddonLottery(
            (bet.lottery.getRelatedTag() ?: UNKNOWN),
            SelectionHelper.createSelection(addonRule),
            bet.addonGame ?: false,
        )
    }

    /**
     * Picks the board generator for the bet's lottery; any tag not listed here throws
     * IllegalStateException, so a new quick-bet lottery needs a branch here.
     */
    private fun createHandler(): ItemsProvider = when (bet.lottery) {
        EXTRA_RENTA -> SingleColumnGalleVan(bet, rules.primaryRule)
        KASICKA -> BoardTypeGalleVan(bet, rules.primaryRule)
        SPORTKA -> SportkaMelveDor(bet, rules.primaryRule)
        EUROJACKPOT -> DualColumnGalleVan(bet, rules.primaryRule)
        EUROMILIONY -> DualColumnAltGalleVan(bet, rules.primaryRule)
        LANNORIA -> BonusNumbersGalleVan(bet, rules.primaryRule)
        KENO -> MultiplierGalleVan(bet, rules.primaryRule)
        STASTNYCH_10 -> Stastnych10MelveDor(bet, rules.primaryRule)
        // This generator gets only the column count, and requireNotNull throws
        // IllegalArgumentException when the bet has no columns.
        MINI_RENTA -> FixedCountGalleVan(requireNotNull(bet.columns), rules.primaryRule)
        RYCHLA_6 -> Rychla6MelveDor(bet, rules.primaryRule)
        VSECHNO_NEBO_NIC -> WeltaTorMelveDor(bet, rules.primaryRule)
        else -> throw IllegalStateException("${bet.lottery} is not board lottery with quick bets implemented")
    }

    /**
     * Branch order matters: single-choice tags always go to the summary, and those two lotteries
     * always go to the draw step whatever their duration. Any other bet goes to the draw step only
     * for one draw or no duration, so a five-draw bet gets SummaryStep.
     */
    private fun createStep(): ParcelableStep = when {
        bet.lottery in FilterDefaults.singleChoiceTags() -> SummaryStep()

        bet.lottery in listOf(KASICKA, STASTNYCH_10) -> DrawStep
        bet.duration in listOf(1, null) -> DrawStep
        else -> SummaryStep()
    }

    private fun buildTicket() : Ticket {
        // Draw names that are not DrawName instances, or that map to no schedule type, are
        // dropped; with no draw names the list is empty.
        val drawTimes = rules.primaryRule.drawNames?.filterIsInstance<DrawName>()?.mapNotNull { it.toDrawScheduleType() } ?: emptyList()
        return Ticket(
            lotteryTag = bet.lottery,
            boards = createHandler().provideItems().filterIsInstance<Board>().toMutableList(),
            prizeBooster = when(bet.lottery) {
                // This lottery passes the bet's multiplier through unchanged, which may be null.
                KASICKA -> bet.multiplier
                EXTRA_RENTA -> {
                    val basePrice = rules.primaryRule.basePrice.convert()
                    // The booster is stake divided by base price, with a missing stake counted as
                    // one base price. For example, 40 over 20 gives 2; the quotient keeps the
                    // stake's scale, so 50 over 20 at scale 0 rounds half-even to 2.
                    val stake = (bet.stake ?: basePrice).divide(basePrice, RoundingMode.HALF_EVEN)
                    stake.toInt()
                }
                else -> null
            },
            addonLottery = buildDetails(),
            duration = bet.duration ?: 1,
            // Draw times stay only when numbers are shown or the bet runs over several draws
            drawPattern = if (showNumbers || (bet.lottery !in FilterDefaults.singleChoiceTags() && bet.duration !in listOf(null, 1))) drawTimes else emptyList()
        )
    }

    private fun buildFlow() = TicketFlow(
        lotteryTag = bet.lottery,
        step = createStep(),
    )

    /**
     * The public entry point; each call runs the providers again and so draws fresh numbers.
     */
    fun build() = TicketAndFlow(buildFlow(), buildTicket())
}
