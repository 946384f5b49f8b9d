/*
 * Places a bet again on the default dispatcher. It downloads the bet's details, limits the ticket
 * duration to the rule maximum, computes the payout and checks it with the withdrawal limit
 * checker. It then submits the ticket through splitTicket and returns Placed, which is
 * BetResultType imported under that alias. Nothing here catches exceptions, so failures from the
 * repository, the rules, the check or the submitter reach the caller.
 */
package bet.repeat

import app.bet.ActionState
import app.bet.BetResultType as Placed
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.defaults.toDecimal
import app.di7.DispatcherSet
import app.math.WinningsCalculator
import app.evtavio.FavouriteBetService
import app.rules.RulesRepository
import app.user.WithdrawalLimitChecker
import kotlinx.coroutines.withContext
import list.item.BetItem

class PlaceRepeatedBet(
    private val betsRepository: FavouriteBetService,
    private val betSubmitter: TicketSplitBetPurchaser,
    private val rulesRepository: RulesRepository,
    private val dispatchersProvider: DispatcherSet,
    private val priceCalculator: WinningsCalculator,
    private val checkSufficientFunds: WithdrawalLimitChecker
) {

    suspend operator fun invoke(bet: BetItem): ActionState {
        return withContext(dispatchersProvider.default) {
            val detail = betsRepository.downloadDetails(bet.id)
            val ticket = detail.ticket

            // Clamp the ticket duration to the maximum allowed by the lottery rules
            val rules = rulesRepository.fetchRules(ticket.lotteryTag)
            // For example, a duration of 10 with maxDuration 7 becomes 7, while a duration of 7 or
            // less is left alone.
            if (ticket.duration > rules.maxDuration) {
                // This changes the downloaded ticket in place, so both the payout and the
                // submission below see the limited duration.
                ticket.duration = rules.maxDuration
            }

            val value = priceCalculator.calculateTicketPayout(ticket)
            val newst = value.toDecimal()
            // splitTicket runs only if this call returns normally.
            checkSufficientFunds.checkAmount(newst)

            betSubmitter.splitTicket(ticket)
            Placed
        }
    }
}
