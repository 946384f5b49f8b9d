/*
 * Wraps a remote favourite-bets API with three suspend operations: delete by id, load for a set of
 * games, and save a ticket. Each one runs its work inside a try block and rethrows any Throwable
 * through the error mapper, so callers receive only mapped errors. Saving a ticket first gathers
 * the ticket's payout and the rules for its tags, then builds a request before calling update.
 */
package app.favourites3

import app.evtavio.api.BetsApi
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetListResponse
import cz.garrimex.loterie.ticket.Ticket
import app.betting.error.IgtErrorMapper
import app.evtavio.FavouriteBetRequestConverter
import app.bets.model.GameKind
import app.betting2.joinGameNames
import bet.items.BetItem
import app.lottery.util2.getRelatedTag
import app.math.WinningsCalculator
import app.rules.RulesRepository

class FavouriteBetService(
    private val api: BetsApi,
    private val errorConverter: IgtErrorMapper,
    private val rulesRepository: RulesRepository,
    private val priceCalculator: WinningsCalculator,
    private val itemConverter: FavouriteBetsConverter,
    private val favouriteBetRequestConverter: FavouriteBetRequestConverter
) {

    suspend fun deleteFavouriteBet(id: Long) {
        try {
            // The numeric id is sent as a string.
            api.deleteFavouriteBet(id = id.toString())
        } catch (throwable: Throwable) {
            throw errorConverter.mapError(throwable)
        }
    }

    suspend fun loadFavouriteBets(games: Set<GameKind>): List<BetItem> {
        try {
            // All games are packed into one query argument, so a single call loads the whole set.
            val gamesArgument = games.joinGameNames()
            val response: FavouriteBetListResponse = api.getFavouriteBets(
                gamesString = gamesArgument
            )

            // The conversion of favouriteWagers also sits inside the try block, so an error it
            // raises is mapped like an API failure.
            return itemConverter.mapFavourites(
                projection = response.favouriteWagers
            )
        } catch (throwable: Throwable) {
            throw errorConverter.mapError(throwable)
        }
    }

    suspend fun saveFavouriteBet(
        ticket: Ticket,
        lotteryId: String,
    ) {
        try {
            // A ticket without an id is silently skipped.
            val id = ticket.id?.toString() ?: return

            // The payout, the fetched rules and lotteryId (passed as groupName) all go into the
            // request builder.
            val price = priceCalculator.calculateTicketPayout(ticket)
            val rulesTag = ticket.lotteryTag
            val petsTag = ticket.lotteryTag.getRelatedTag()
            // Rules are requested for both the ticket's own tag and its related tag in one call.
            val rules = rulesRepository.fetchRulesForTags(
                rulesTag,
                petsTag,
            )

            val request = favouriteBetRequestConverter.buildRequest(
                ticket = ticket,
                price = price,
                rules = rules,
                groupName = lotteryId,
            )

            // The ticket id tells the API which favourite this request updates.
            api.updateFavouriteBet(request, id)
        } catch (throwable: Throwable) {
            throw errorConverter.mapError(throwable)
        }
    }

}
