package app.betting.ui

import kotlinx.coroutines.flow.Flow

/**
 * The e-scratch favourites that the bet result page observes and toggles for an e-scratch offered
 * first (TicketOverviewViewModel). Their store is the e-scratch part's favourites repository; until it
 * is built the page gets none, and no favourite flag is shown or changed.
 */
interface RalverexFavourites {
    fun observeFavourite(id: String): Flow<Boolean>

    suspend fun toggleFavourite(id: String)
}
