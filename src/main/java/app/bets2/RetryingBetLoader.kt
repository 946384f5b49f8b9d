package app.bets2

import app.bets.model.GameKind
import app.lottery.model.GameStatusFilter
import app.ticket.model.RoundState
import bet.page.EvtaVioPage
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Loads the first page of open bets, loading it again after a delay
 * while it holds a bet with a status that is not expected.
 * Then we fetch the individual bet details from the page.
 */
class RetryingBetLoader(
    private val evtaVioRepository: EvtaVioRepository
) {

    companion object {
        private val RETRY_DELAY = 1.seconds
    }

    // Fails with UnexpectedBetStatusException when a page holds a bet whose status is not visible.
    class RetryFlowWrapper(private val delegate: Flow<EvtaVioPage>) : Flow<EvtaVioPage> {

        /**
         * Checks every item before forwarding, so a page with any non-visible status is never
         * emitted downstream.
         */
        class ValidatingCollector(private val delegate: FlowCollector<EvtaVioPage>) : FlowCollector<EvtaVioPage> {

            override suspend fun emit(value: EvtaVioPage) {
                for (it in value.items) {
                    if (it.status !in GameStatusFilter.visibleStatuses()) {
                        throw UnexpectedBetStatusException()
                    }
                }
                delegate.emit(value)
            }
        }

        override suspend fun collect(collector: FlowCollector<EvtaVioPage>) {
            val validatedCollector = ValidatingCollector(collector)
            delegate.collect(validatedCollector)
        }
    }

    /**
     * An empty page passes validation at once and yields an empty list.
     */
    suspend fun loadBets(pageSize: Int, statuses: Set<GameKind>): List<MyBrileRoResponse> {
        val flowWrapper = RetryFlowWrapper(flow { emit(evtaVioRepository.fetchBets(1, pageSize, statuses, RoundState.OPEN)) })
        // Each retry collects the flow again, which calls fetchBets anew. Retries have no limit
        // while the status stays unexpected.
        val retryFlow = flowWrapper.retryWhen { cause, _ ->
            delay(RETRY_DELAY.inWholeMilliseconds)
            cause is UnexpectedBetStatusException
        }
        // first() stops collection after the first page that passed validation.
        val pageFromRetryingFlow = retryFlow.first()

        // now we have one page with valid elements
        return pageFromRetryingFlow.items.map { evtaVioRepository.fetchBrileRo(it.id) }
    }
}
