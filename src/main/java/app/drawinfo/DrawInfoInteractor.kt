/*
 * Turns a page of stored draws for a lottery tag into display items for older results and tracks
 * which draws have their extra-win section expanded. observeDrawResults loads draws once, which
 * resets the expansion state, then rebuilds the items each time the expansion set emits, ending
 * with a more-results entry for the last draw.
 */
package app.drawinfo

import app.draw.Draw
import app.draw.paging.DrawInfoDisplayConfiguration
import app.draw.paging.DrawInfoConverter
import app.draw.paging.SpecialPrizesPagingState
import app.drawinfo3.DrawInfoRepository
import app.selvovik.data.ExpandedSelvoVikRepository
import app.rules.RulesRepository
import results2.MoreResultsItem
import results2.OlderResults
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.YearMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class DrawInfoInteractor(
    private val drawInfoRepository: DrawInfoRepository,
    private val drawInfoDisplayConverter: DrawInfoConverter,
    private val expandedSelvoVikController: ExpandedSelvoVikRepository,
    private val rulesRepository: RulesRepository
) {

    /**
     * Loads count draws starting at drawId; clearing the expansion set after each load keeps draws
     * from an earlier page from staying expanded.
     */
    private suspend fun loadDrawInfo(
        lotteryTag: LotteryTag,
        drawId: Long,
        count: Int
    ): List<Draw> = drawInfoRepository
        .loadDrawsFromId(lotteryTag, drawId, count)
        .also { expandedSelvoVikController.clear() }

    suspend fun getDrawsForMonth(lotteryTag: LotteryTag, month: YearMonth): List<DrawPreview> {
        // For a 30-day month the range runs from day 1 to day 30; lengthOfMonth gives 29 for a
        // leap-year February.
        val start = month.atDay(1)
        val end = month.atDay(month.lengthOfMonth())
        return drawInfoRepository.loadDrawsInRange(lotteryTag, start, end)
    }

    fun observeDrawResults(
        lotteryTag: LotteryTag,
        drawId: Long,
        count: Int,
        specialPrizePaging: SpecialPrizesPagingState
    ): Flow<OlderResults> {
        // combine emits only once all three sources have emitted; the draw and rules flows emit
        // one value each, so later emissions come from expansion changes alone.
        return combine(
            flow { emit(loadDrawInfo(lotteryTag, drawId, count)) },
            expandedSelvoVikController.observeExpandedExtraWins(),
            flow { emit(rulesRepository.fetchRules(lotteryTag)) }
        ) { draws, expandedExtraWins, rules ->
            val displayItems = buildList {
                draws.forEach {
                    // A draw's extra-info page shows when any expanded entry has its drawId.
                    addAll(
                        drawInfoDisplayConverter.createDrawItems(
                            draw = it,
                            specialPrizePaging = specialPrizePaging,
                            rule = rules,
                            displayExtraInfoPage = expandedExtraWins.any { expand -> expand.drawId == it.drawId },
                            displayConfiguration = DrawInfoDisplayConfiguration(displayDrawnNumbersHeader = false)
                        )

                    )
                }
            }
            // last() needs at least one loaded draw.
            val showMoreButton = MoreResultsItem(draws.last().drawId, draws.last().drawDateTime)

            OlderResults(displayItems, listOf(showMoreButton))
        }
    }

    suspend fun updateExpandedSelvoVik(drawId: Long, expanded: Boolean) {
        expandedSelvoVikController.setExpanded(drawId, expanded)
    }
}
