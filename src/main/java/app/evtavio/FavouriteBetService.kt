/*
 * Passes bet loading and cancelling straight to their collaborators, and builds and submits a
 * favourite bet. createFavouriteBet first gets a price from calculateTicketPayout. It then fetches
 * rules for the ticket's lottery tag and its related tag. FavouriteBetRequestConverter combines
 * both with the ticket into a request, and only then does BetsApi send it.
 */
package app.evtavio

import app.bets.Bet
import app.betting.error.IgtErrorMapper as BettingErrorMapper
import app.lottery.util2.getRelatedTag
import app.math.WinningsCalculator
import app.evtavio.api.BetsApi
import app.evtavio.cancel.BetCancelUseCase
import app.rules.RulesRepository
import app.ticket.status.MyBrileRoRepository
import cz.garrimex.loterie.ticket.Ticket

class FavouriteBetService(
    private val evtaVioDetailDownloader: MyBrileRoRepository,
    private val betCanceler: BetCancelUseCase,
    private val errorConverter: BettingErrorMapper,
    private val api: BetsApi,
    private val rulesRepository: RulesRepository,
    private val priceCalculator: WinningsCalculator,
    private val favouriteBetRequestConverter: FavouriteBetRequestConverter
) {
    suspend fun downloadDetails(betId: String): Bet {
        return evtaVioDetailDownloader.loadBet(betId)
    }

    suspend fun cancelBet(betId: String) {
        betCanceler.cancelBet(betId)
    }

    suspend fun createFavouriteBet(ticket: Ticket) {
        // The result of calculateTicketPayout is what the request carries as the price.
        val price = priceCalculator.calculateTicketPayout(ticket)
        val rules = rulesRepository.fetchRulesForTags(
            ticket.lotteryTag,
            ticket.lotteryTag.getRelatedTag(),
        )
        val request = favouriteBetRequestConverter.buildRequest(ticket, price, rules)

        try {
            api.addFavouriteBet(request)
        } catch (throwable: Throwable) {
            // Every throwable from addFavouriteBet is replaced by the exception mapError builds
            // from it. Failures in the price, rules or request steps above propagate unmapped.
            throw errorConverter.mapError(throwable)
        }
    }
}
