/*
 * Turns a BetConfiguration into a Ticket. buildTicket fetches the primary and add-on rules for the
 * tag and its related tag. It then builds boards from generator flows and sets duration, draw
 * slots, prize booster and the add-on setting. Each of these falls back to a default when the
 * configuration leaves it null. Only buildTicket suspends, for the rules fetch, and the private
 * helpers are plain calls made in that order.
 */
package app.bet2

import app.bets.model.AddonLottery
import app.bets.model.DrawSlot
import app.defaults.normalize
import app.rules.RulesRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule
import app.lottery.util2.getRelatedTag
import java.math.RoundingMode

class TicketBuilder(
    private val rulesRepository: RulesRepository,
) {

    /**
     * Draw slots used when drawPatterns is null; any tag not listed gets an empty list.
     */
    private fun defaultDrawDays(lotteryTag: LotteryTag): List<DrawSlot> = when (lotteryTag) {
        LotteryTag.SPORTKA -> listOf(DrawSlot.WEDNESDAY, DrawSlot.FRIDAY, DrawSlot.SUNDAY)
        LotteryTag.EUROJACKPOT -> listOf(DrawSlot.TUESDAY, DrawSlot.FRIDAY)
        LotteryTag.KASICKA, LotteryTag.STASTNYCH_10 -> listOf(DrawSlot.NOON, DrawSlot.EVENING)
        LotteryTag.EXTRA_RENTA -> listOf(DrawSlot.MONDAY, DrawSlot.THURSDAY)
        else -> emptyList()
    }

    /**
     * Two tags use prizeBooster, or 1 when it is null, EXTRA_RENTA takes the stake units instead,
     * and every other tag gets null.
     */
    private fun resolveBooster(configuration: BetConfiguration, rule: LotteryRule): Int? = when (configuration.lotteryTag) {
        LotteryTag.KASICKA, LotteryTag.POWER_SPIN -> configuration.prizeBooster ?: 1
        LotteryTag.EXTRA_RENTA -> computeStakeUnits(configuration, rule)
        else -> null
    }

    private fun computeStakeUnits(configuration: BetConfiguration, rule: LotteryRule): Int {
        val desiredStake = configuration.stake?.let { it.normalize() }
        // The quotient is taken to scale 0, rounded down, so it always
        // terminates. Any fraction is dropped, e.g. stake 100 over base price 50 gives 2. A null
        // stake gives 1.
        val divided = desiredStake?.divide(rule.basePrice, 0, RoundingMode.DOWN)
        return divided?.toInt() ?: 1
    }

    /**
     * An AddonLottery is built only when the tag has a related tag and an add-on rule was fetched.
     * An unset withAddon is passed on as false.
     */
    private fun buildDrawSetting(configuration: BetConfiguration, rule: LotteryRule?): AddonLottery? {
        val withAddon = configuration.withAddon ?: false
        val driverLottery = configuration.lotteryTag.getRelatedTag()

        return if (driverLottery != null && rule != null) {
            AddonLottery(driverLottery, SelectionHelper.createSelection(rule), withAddon)
        } else {
            null
        }
    }

    /**
     * POWER_SPIN gets one flow per entry in braraRexTypes, or no boards when that list is null.
     * Other tags get numberOfColumns flows from one shared generator, so a count of 0 or less
     * gives no boards.
     */
    private fun buildBoards(configuration: BetConfiguration, rule: LotteryRule) = when (configuration.lotteryTag) {
        LotteryTag.POWER_SPIN -> configuration.braraRexTypes?.map { type ->
            BetGeneratorFactory.createGenerator(rule, configuration, type).getFlow()
        } ?: emptyList()
        else -> {
            val generator = BetGeneratorFactory.createGenerator(rule, configuration)
            (1..configuration.numberOfColumns).map { generator.getFlow() }
        }
    }

    suspend fun buildTicket(configuration: BetConfiguration): Ticket {
        val tag = configuration.lotteryTag
        val relatedTag = configuration.lotteryTag.getRelatedTag()
        // relatedTag may be null, and buildDrawSetting accepts a null addonRule, returning no
        // add-on.
        val rules = rulesRepository.fetchRulesForTags(tag, relatedTag)
        val primaryRule = rules.primaryRule
        val addonRule = rules.addonRule

        val boards = buildBoards(configuration, primaryRule).toMutableList()

        val duration = configuration.duration ?: 1

        val days = configuration.drawPatterns ?: defaultDrawDays(configuration.lotteryTag)

        val prizeExpansion = resolveBooster(configuration, primaryRule)

        val setting = buildDrawSetting(configuration, addonRule)

        return Ticket(lotteryTag = tag,
            boards = boards,
            duration = duration,
            drawPattern = days,
            addonLottery = setting,
            prizeBooster = prizeExpansion)
    }

}
