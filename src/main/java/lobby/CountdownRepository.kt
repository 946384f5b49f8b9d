package lobby

import app.lobby2.LobbyApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart

/**
 * Holds the last countdowns fetched from the draw-info API. A collector that finds none fetched yet
 * triggers the first fetch; each fetchCountdowns call re-emits to every collector.
 */
class CountdownRepository(private val countdownApi: LobbyApiClient) {
    private val countdowns = MutableStateFlow<List<LotteryWithCountdown>?>(null)

    fun getCountdowns(): Flow<List<LotteryWithCountdown>> = countdowns
        .onStart { if (countdowns.value == null) fetchCountdowns() }
        .filterNotNull()

    suspend fun fetchCountdowns() {
        countdowns.value = countdownApi.fetchCountdowns().map { LotteryWithCountdown(it.game, it.seconds.toLong()) }
    }
}
