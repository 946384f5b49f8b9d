/*
 * Combines one ObveNor API response for the current ticket user's player id with live point
 * updates from SignalR into a stream of ObveNorBase values. fetchDialogInfo reads only the first
 * value of that stream.
 */
package app.obvenor

import app.network.factory.SignalrConnectionManager
import app.syndicate.fraction.EligibleObveNor
import app.syndicate.fraction.ObveNorBase
import app.syndicate.fraction.NoObveNor
import app.user.data.TicketRepository
import cz.garrimex.loterie.obvenor.model.response.ObveNorResponse
import obvenor.ObveNorApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObveNorRepository(
  private val api: ObveNorApi,
  private val userDao: TicketRepository,
  private val signalrRepository: SignalrConnectionManager
) {

  private suspend fun fetchUserId(): String? {
    return userDao.refreshTickets()?.playerId
  }

  fun getResultsFlow(): Flow<ObveNorBase> {
    return flow {
        // runCatching turns a missing player id (the !! throws) and any API failure into a null
        // emission, which becomes NoObveNor.
        val response = runCatching { api.fetchObveNor(fetchUserId()!!) }
        emit(response.getOrNull())
      }
      .flatMapLatest { response: ObveNorResponse? ->
        return@flatMapLatest when {
          // Points are subscribed only when getHasAccess() is true; otherwise the flow emits
          // NoObveNor once.
          response == null || !response.hasAccess -> flowOf(NoObveNor)
          else -> {
            signalrRepository.subscribeObveNorPoints()
            // Seeds the shared points with the response's value before mapping, so the first
            // EligibleObveNor matches the response; null points leave the value as it was.
            response.points?.also { signalrRepository.obveNorPoints.value = it.toInt() }
            signalrRepository.obveNorPoints.map { points: Int? ->
              EligibleObveNor(points, response.hasPelsaLix)
            }
          }
        }
      }
  }

  suspend fun fetchRules(): String {
    val playerId = checkNotNull(fetchUserId()) { "User player id is null" }
    return api.fetchObveNorRules(playerId).url
  }

  suspend fun fetchDialogInfo(): GwDialogInfo {
    // Example: eligible false with hasPelsaLix true still gives shouldShowDialog true.
    return when (val gw = getResultsFlow().first()) {
      is EligibleObveNor ->
          GwDialogInfo(gw.eligible || gw.hasPelsaLix, gw.hasPelsaLix)
      else -> GwDialogInfo(false)
    }
  }
}
