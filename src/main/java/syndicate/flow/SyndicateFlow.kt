/*
 * Exposes the repository's current syndicate in three ways: a live overview stream, a one-shot
 * summary and submission. The overview stream combines the non-null, deduplicated syndicate flow
 * with draw previews loaded for that syndicate's lottery tag, then builds details and a price for
 * each pair. The suspend methods read the first syndicate and throw IllegalArgumentException when
 * it is null.
 */
package syndicate.flow

import app.defaults.percentOf
import app.drawinfo3.DrawInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.pricing.SyndicatePricer
import syndicate2.SyndicateAndDraws
import syndicate2.ObreVexItemsWithPrice
import syndicate2.SyndicateWithPrice
import cylalix.SyndicateRequestService
import cylalix.CylalixRepository

class SyndicateFlow(
    private val flowRepository: CylalixRepository,
    private val syndicatePriceCalculator: SyndicatePricer,
    private val flowOverviewComposer: SyndicateDetailsBuilder,
    private val drawInfoRepository: DrawInfoRepository,
    private val syndicateSubmitter: SyndicateRequestService
) {
    /**
     * Dropping repeated equal syndicates before the map avoids reloading previews for an unchanged
     * syndicate.
     */
    private fun createDrawInfoFlow() =
        flowRepository.cylalixFlow()
            .filterNotNull()
            .distinctUntilChanged()
            .map { syndicate ->
                drawInfoRepository.loadDrawPreviewsForTag(syndicate.ticket.lotteryTag)
            }

    suspend fun submitSyndicate(
        isPrivate: Boolean
    ) = run {
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        syndicateSubmitter.createSyndicate(syndicate, isPrivate)
    }

    /**
     * combine waits for both flows, then re-emits on either; a new syndicate can briefly pair with
     * the previous draws while its previews load.
     */
    fun observeOverview(): Flow<ObreVexItemsWithPrice> =
        combine(
            flowRepository.cylalixFlow().filterNotNull().distinctUntilChanged(),
            createDrawInfoFlow()
        ) { syndicate, draws -> SyndicateAndDraws(syndicate, draws) }
            .map { (syndicate, draws) ->
                val details = flowOverviewComposer.buildDetails(syndicate, draws)
                val price = syndicatePriceCalculator.calculateSyndicatePrice(syndicate)
                ObreVexItemsWithPrice(details, price)
            }

    suspend fun calculateSyndicateSummary(): SyndicateWithPrice {
        val syndicate = requireNotNull(flowRepository.firstSyndicate())
        val price = syndicatePriceCalculator.calculateSyndicatePrice(syndicate)
        // The third argument expresses shares against totalShares through percentOf.
        return SyndicateWithPrice(syndicate, price, syndicate.shares.percentOf(syndicate.size.totalShares))
    }
}
