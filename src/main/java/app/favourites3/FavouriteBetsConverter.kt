package app.favourites3

import app.bets.model.asTag
import app.rules.RulesRepository
import app.wager.convert.FavouriteBetMapper
import bet.items.BetItem
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetResponse

/**
 * Turns the saved favourite wagers into bet rows: each wager becomes a ticket under the rules of
 * its own lottery, kept with its group.
 */
class FavouriteBetsConverter(
    private val rulesRepository: RulesRepository,
    private val betMapper: FavouriteBetMapper,
) {

    suspend fun mapFavourites(projection: List<FavouriteBetResponse>): List<BetItem> =
        projection.map { favourite ->
            val tag = favourite.wager.gameName.asTag()
                ?: error("Unsupported gameName ${favourite.wager.gameName}")
            BetItem(
                ticket = betMapper.toTicket(favourite, rulesRepository.fetchRules(tag)),
                group = favourite.group,
            )
        }
}
