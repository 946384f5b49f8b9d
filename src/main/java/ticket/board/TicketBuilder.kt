/*
 * Builds tickets for a lottery, attaching an addon lottery only when the rules for the tag and its
 * related tag can be fetched and include an addon rule; a failed fetch yields a ticket without an
 * addon. loadRules turns a tag's rules into a selection board.
 */
package ticket.board

import app.bets.model.AddonLottery
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import app.lottery.util2.getRelatedTag
import app.bet2.SelectionHelper
import app.rules.RulesRepository

class TicketBuilder(
    private val rulesRepository: RulesRepository
) {
    suspend fun buildTicket(tag: LotteryTag, quickTickets: Boolean = true): Ticket {
        val addonTag = tag.getRelatedTag()
        val addonLottery = runCatching { rulesRepository.fetchRulesForTags(tag, addonTag) }
            .getOrNull()
            ?.addonRule
            ?.let { rules ->
                AddonLottery(
                    lotteryTag = addonTag ?: LotteryTag.UNKNOWN,
                    board = SelectionHelper.createSelection(rules),
                    isPlayed = quickTickets
                )
            }
        return Ticket(
            lotteryTag = tag,
            addonLottery = addonLottery,
        )
    }

    suspend fun loadRules(tag: LotteryTag) = SelectionHelper.createSelection(
        rulesRepository.fetchRules(tag)
    )

    private fun boardCountFor(tag: LotteryTag): Int? = when (tag) {
        LotteryTag.EXTRA_RENTA -> 1
        else -> null
    }
}
