/*
 * Cancels a bet on the default dispatcher and turns any failure from the cancel call into the
 * error mapper's result. Only after a successful cancel does it ask the user repository to sync
 * the balance.
 */
package app.evtavio.cancel

import app.betting.error.IgtErrorMapper
import app.di7.DispatcherSet
import app.ids.UserSyncRepository
import app.evtavio.api.BetsApi
import cz.garrimex.loterie.bettingapi.model.request.evtavio.BetCancellationRequest
import kotlinx.coroutines.withContext

class BetCancelUseCase(
    private val errorConverter: IgtErrorMapper,
    private val userRepository: UserSyncRepository,
    private val api: BetsApi,
    private val dispatchersProvider: DispatcherSet,
) {

    suspend fun cancelBet(id: String) {
        withContext(dispatchersProvider.default) {
            runCatching {
                api.cancelTicket(BetCancellationRequest(id = id))
            }.getOrElse {
                // Throwing the mapped error here skips the balance sync below.
                throw errorConverter.mapError(it)
            }

            // Refresh the balance once the cancellation went through
            userRepository.syncBalance(true)
        }
    }
}
