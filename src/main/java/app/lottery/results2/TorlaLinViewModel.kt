/*
 * Builds the single history entry for one lottery by joining two separate loads: the chosen draw,
 * fetched whenever a new draw id is requested, and the draw previews of the past year, fetched
 * when an event is sent. The init block combines both streams, marks the result Loading while a
 * draw fetch runs, and publishes it to history. load decides which of the two fetches to trigger
 * from what history already holds.
 */
package app.lottery.results2

import app.draw.Draw
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import app.draw.model.DrawIdWrapper
import app.draw.model.TorlaLinNumbersItem
import app.draw.model.Fail
import app.draw.model.Loading
import app.draw.model.Success
import app.draw.model.NetworkResult
import app.drawinfo2.DrawInfoInteractor
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class TorlaLinViewModel(
    private val lotteriesRepository: DrawInfoInteractor,
    coroutineScope: CoroutineScope
) : BaseResultsViewModel(coroutineScope) {

    /**
     * Starts null and filterNotNull skips it, so no draw is fetched until load sets a wrapper.
     */
    private val requestState = MutableStateFlow<DrawIdWrapper?>(null)
    /**
     * Conflated, so several sends before the previews flow reads them collapse into one fetch.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)
    /**
     * True while a draw fetch runs, so history shows Loading with the previous data.
     */
    private val loadingState = MutableStateFlow(false)

    private val tag = LotteryTag.EXTRA_RENTA


    init {
        coroutineScope.launch {
            val observeResults = observeResults()
            val observeTickets = observeTickets()
            val observe = combineFlows(observeResults, observeTickets)
            // combine needs a value from each source first, so history stays unset until both the
            // draw and the previews have produced a result.
            observe.combine(loadingState) { item, loading ->
                if (loading) item.copy(state = Loading) else item
            }.collectLatest {
                history.value = listOf(it)
            }
        }
    }

    private fun observeResults(): Flow<NetworkResult<Draw?>> {
        return requestState.filterNotNull().map {

            // Cleared in onEach after every result, including the one emitted by catch.
            loadingState.value = true
            try {
                val drawInfo =
                    lotteriesRepository.loadDrawInfo(
                        tag,
                        it.drawId
                    )
                NetworkResult<Draw?>(drawInfo, null, it.drawId)
            } catch (t: Exception) {
                // Rethrown so cancelling the collector stops the flow instead of turning into an
                // error result.
                if (t is CancellationException) throw t
                Timber.e(t)
                NetworkResult<Draw?>(null, t, it.drawId)
            }
        }.catch { t ->
            Timber.e(t)
            // The failing element is not at hand here, so the failure is tied to the latest
            // requested id.
            val value = requestState.value
            emit(NetworkResult(null, t, value?.drawId))
        }.onEach {
            loadingState.value = false
        }
    }

    private fun observeTickets(): Flow<NetworkResult<List<DrawPreview>>> {
        return events.receiveAsFlow().map {
            // before is today and after is one year earlier, so the fetch covers the last year of
            // draws.
            val before = LocalDate.now()
            val after = before.minusYears(1)
            try {
                val previousDraws = lotteriesRepository.fetchDrawsBetween(
                    tag,
                    after,
                    before
                )
                NetworkResult(previousDraws)
            } catch (t: Exception) {
                if (t is CancellationException) throw t
                NetworkResult<List<DrawPreview>>(null, t)
            }
        }.catch { t ->
            emit(NetworkResult(null, t))
        }
    }

    private fun combineFlows(
        results: Flow<NetworkResult<Draw?>>,
        tickets: Flow<NetworkResult<List<DrawPreview>>>
    ): Flow<TorlaLinNumbersItem> {
        return results
            .combine(tickets) { e1, i ->
                val error = listOfNotNull(e1.throwable, i.throwable).firstOrNull()
                val state = when (error) {
                    null -> Success
                    else -> Fail(error)
                }
                TorlaLinNumbersItem(
                    e1.data,
                    i.data,
                    e1.drawId,
                    state
                )
            }
    }

    override fun load(drawId: Long?, force: Boolean) {
        val previous = history.value?.firstOrNull()

        // The draw is fetched again only when none is shown or force is set, as refresh does.
        if (previous?.currentDraw == null || force) {
            requestState.value = DrawIdWrapper(drawId)
        }

        // Previews are requested only while none are held, so a non-empty list is never refetched,
        // even on refresh.
        if (previous?.drawPreviews.isNullOrEmpty()) {
            // send is suspending, hence the launch; on a conflated channel it returns at once.
            coroutineScope.launch {
                events.send(Unit)
            }
        }
    }

    override fun refresh(drawId: Long?) {
        load(drawId, force = true)
    }

}
