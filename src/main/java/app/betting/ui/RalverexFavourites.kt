package app.betting.ui

import kotlinx.coroutines.flow.Flow

/**
 * The e-scratch favourites that the bet result page observes and toggles for an e-scratch offered
 * first (TicketOverviewViewModel), in the form the e-scratch favourites' repository
 * (app.favourites.BetListRepository) gives them. Until it implements this the page gets none, and no
 * favourite flag is shown or changed.
 */
interface RalverexFavourites {
    suspend fun observeFavourite(gameId: String): Flow<Boolean>

    suspend fun toggleFavourite(step: String?)
}
