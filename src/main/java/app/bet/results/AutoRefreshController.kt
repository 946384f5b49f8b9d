/*
 * Publishes a refreshing flag that starts true. startAutoRefresh restarts a one-second ticker that
 * writes false until twelve ticks have elapsed, and then writes true on every later tick.
 * startRefreshing can set the flag to true at any time.
 */
package app.bet.results

import app.di7.DispatcherSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class AutoRefreshController(private val dispatchersProvider: DispatcherSet) {

    private var refreshJob: Job? = null

    private val refreshingState = MutableStateFlow(true)

    fun getRefreshingState(): Flow<Boolean> {
        return refreshingState
    }

    fun cancelRefresh() {
        refreshJob?.cancel()
    }

    fun startRefreshing() {
        refreshingState.value = true
    }

    fun startAutoRefresh() {
        // Cancelling first keeps only one ticker writing the state, so an older ticker cannot flip
        // the flag back to true early.
        cancelRefresh()
        refreshJob = CoroutineScope(dispatchersProvider.io).launch {
            // Emits the elapsed seconds 0, 1, 2, ... one per second.
            flow<Long> {
                val counter = generateSequence(0L) { it + 1 }
                // The delay runs before each value passes on. Elapsed 0 therefore arrives after
                // about one second, and elapsed 12, the first true, after about thirteen.
                emitAll(counter.asFlow().onEach {
                    delay(1.seconds)
                })
            }
                .flowOn(Dispatchers.Default)
                .collect { elapsed ->
                    refreshingState.value = (elapsed.seconds >= RESET_TIMEOUT)
                }
        }
    }

    companion object {
        private val RESET_TIMEOUT: Duration = 12.seconds
    }
}
