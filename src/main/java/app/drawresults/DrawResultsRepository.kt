/*
 * Supplies prize and result rows for several lotteries, either as flows or as one-off conversions
 * of a draw response. For Keno and Lotto 10, the first tag's largest spot count is stored in the
 * stream source before rules are fetched for all tags. The stream source's events are then wrapped
 * in ConvertingFlow, which turns each emitted request list into rows. Other lotteries emit one
 * prebuilt list, and convertResponse picks a mapper per tag.
 */
package app.drawresults

import app.expand.ExpandSpotRequest
import app.layout.DividerItem
import app.rules.RulesRepository
import app.stream.StreamSource
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import lottery.rules.LotteryRule
import lottery.rules.SpotAndMatchDivision

class DrawResultsRepository(
    private val rulesRepository: RulesRepository,
    private val expandedSpotsDao: StreamSource,
    private val vnnTableResultsConverter: RuleSetBuilder,
    private val braraRexTableResultsConverter: TipTiers,
) {
    /**
     * Rules are fetched in tag order, so rules[i] belongs to tags[i]; the Keno converter relies on
     * rules.first() matching tags.first().
     */
    private suspend fun fetchAllTags(tags: Array<LotteryTag>): ConvertingFlow {
        val rules = tags.map { rulesRepository.fetchRules(it) }
        return ConvertingFlow(
            expandedSpotsDao.events(),
            tags,
            rules
        )
    }

    // Stores the highest spot count among the tag's spot-and-match divisions.
    private suspend fun updateSpotsForTag(tag: LotteryTag) {
        // Only divisions whose name is a SpotAndMatchDivision count; maxOf throws
        // NoSuchElementException when none exist, so only tags whose rules contain such divisions
        // may be passed.
        val requiredSpots = rulesRepository.fetchRules(tag)
            .divisions
            .mapNotNull { it.name as? SpotAndMatchDivision }
            .maxOf { it.spot }

        expandedSpotsDao.process(requiredSpots)
    }

    private suspend fun loadAndPersist(tags: Array<LotteryTag>): ConvertingFlow {
        // Only the first tag's spots are stored, which is STASTNYCH_10 for Lotto 10; an empty
        // array throws here before anything is fetched.
        updateSpotsForTag(tag = tags.first())

        return fetchAllTags(tags)
    }

    /**
     * Cold flow, so the rules are fetched again on every collection; it emits one breakdown and
     * completes.
     */
    fun lannoriaResultsFlow() = flow {
        val rules = rulesRepository
            .fetchRules(LotteryTag.LANNORIA)

        val data = PrizeBreakdownBuilder
            .buildBreakdown(rules)

        emit(data)
    }

    suspend fun loadKenoResults() = loadAndPersist(
        arrayOf(LotteryTag.KENO)
    )

    fun observeBraraRex() = flowOf(braraRexTableResultsConverter.buildTiers())

    fun observeDefaultResults() = flowOf(listOf(DividerItem))

    suspend fun loadLotto10Results() = loadAndPersist(
        arrayOf(LotteryTag.STASTNYCH_10, LotteryTag.KRALOVSKA_HRA)
    )

    fun observeVnnResults() = flowOf(vnnTableResultsConverter.buildRules())

    /**
     * Any tag without a mapper, including null, yields an empty list instead of failing.
     */
    fun convertResponse(tag: LotteryTag?, response: DrawInfoResponse) = when (tag) {
        LotteryTag.SANCE -> DrawSummaryMapper
        LotteryTag.EUROSANCE -> EurosanceDrawMapper
        LotteryTag.EXTRA6 -> Extra6DrawMapper
        LotteryTag.SPORTKA -> SportkaResultMapper
        LotteryTag.EUROMILIONY -> EuromilionyDrawMapper
        LotteryTag.EUROJACKPOT -> EurojackpotDrawMapper
        LotteryTag.KASICKA -> NumbersCombinationsTiers
        LotteryTag.EXTRA_RENTA -> TorlaLinDrawMapper
        LotteryTag.MINI_RENTA -> MiniRentaTiers
        LotteryTag.RYCHLA_6 -> BetTypeTiers
        else -> null
    }?.convert(response).orEmpty()

    // Converts every upstream emission using the converter chosen by the first tag.
    class ConvertingFlow(
        private val upstream: Flow<List<ExpandSpotRequest>>,
        private val tags: Array<LotteryTag>,
        private val rules: List<LotteryRule>,
    ) : Flow<List<Any>> {
        class ConvertingCollector(
            private val collector: FlowCollector<List<Any>>,
            private val tags: Array<LotteryTag>,
            private val rules: List<LotteryRule>,
        ) : FlowCollector<List<ExpandSpotRequest>> {
            override suspend fun emit(value: List<ExpandSpotRequest>) {
                // The converter depends only on the first tag. Keno uses only the first rule set,
                // while STASTNYCH_10 receives every rule set, both for Lotto 10. Other first tags
                // fail on the first emission, not at construction.
                val result = when (tags.first()) {
                    LotteryTag.KENO -> SpotMatchTiers.buildTiers(rules.first(), value)
                    LotteryTag.STASTNYCH_10 -> PayoutCalculator.calculate(rules, value)
                    else -> throw IllegalStateException("Converter not implemented for $tags")
                }
                collector.emit(result)
            }
        }

        // Nothing is buffered; each collect call subscribes to upstream anew and converts its
        // items as they arrive.
        override suspend fun collect(collector: FlowCollector<List<Any>>) {
            upstream
                .collect(ConvertingCollector(collector, tags, rules))
        }
    }
}
