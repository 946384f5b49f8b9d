/*
 * Builds the list of result items shown for one lottery draw, and passes a spot's expand or
 * collapse action on to a stream source. For most lotteries, observeDrawResults fetches the draw
 * info for the lottery and its related lottery. It then picks a base flow by tag and combines it
 * with special prizes mapped from the paging state, joining the two lists. Two tags go straight to
 * the composer and skip both the fetch and the special prizes. Fetching and flow building run on
 * the default dispatcher.
 */
package app.results

import kotlinx.coroutines.flow.StateFlow
import cz.garrimex.loterie.drawinfoapi.model.response.draw.detail.DrawInfoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import app.stream.StreamSource
import app.di7.DispatcherSet
import app.drawinfo3.DrawInfoApi
import app.drawresults.DrawResultsRepository as DrawResultsComposer
import app.drawresults.SpecialPrizeMapper
import app.expand.ExpandSpotRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.lottery.util2.getRelatedTag
import app.draw.paging.SpecialPrizesPagingState

class DrawResultsRepository(
  private val drawInfoApiServices: DrawInfoApi,
  private val composer: DrawResultsComposer,
  private val expandedSpotsDao: StreamSource,
  private val dispatchers: DispatcherSet
) {
  // Results of the draw followed by those of the related lottery's draw, if one was returned.
  private fun buildDrawFlow(
    lotteryTag: LotteryTag,
    drawInfoResponse: DrawInfoResponse,
    secondaryResponse: DrawInfoResponse?
  ) = flow {
    // The primary response is converted under the lottery's own tag.
    val initialTeams = composer.convertResponse(lotteryTag, drawInfoResponse)
    // When no secondary response exists, orEmpty yields an empty list, so the merged result is the
    // primary teams alone.
    val replacementTeams =
      secondaryResponse?.let { composer.convertResponse(lotteryTag.getRelatedTag(), it) }.orEmpty()

    val mergedTeams = initialTeams + replacementTeams

    // The flow emits exactly once and then completes, so later changes come only from the
    // special-prizes side of the combine.
    emit(mergedTeams)
  }

  private suspend fun fetchDrawInfos(
    drawId: Long,
    lotteryTag: LotteryTag
  ): List<DrawInfoResponse> {
    return drawInfoApiServices.getDraws(
      // A lottery without a related one asks for itself alone.
      lotteries = listOfNotNull(
        lotteryTag,
        lotteryTag.getRelatedTag()
      ),
      drawId = drawId
    )
  }

  /**
   * These four tags use the composer's own flows and ignore the fetched responses; every other tag
   * builds its items from the responses.
   */
  private suspend fun selectDrawSource(
    lotteryTag: LotteryTag,
    drawInfoResponse: DrawInfoResponse,
    relatedResponse: DrawInfoResponse?
  ) = when (lotteryTag) {
    LotteryTag.STASTNE_DATUM -> composer.observeDefaultResults()
    LotteryTag.KENO -> composer.loadKenoResults()
    LotteryTag.LANNORIA -> composer.lannoriaResultsFlow()
    LotteryTag.STASTNYCH_10 -> composer.loadLotto10Results()
    else -> buildDrawFlow(lotteryTag, drawInfoResponse, relatedResponse)
  }

  /**
   * The mapping runs again each time the special-prizes state changes, and a StateFlow also gives
   * its current value right away.
   */
  private fun wrapFlow(
    lotteryTag: LotteryTag,
    drawInfoResponse: DrawInfoResponse,
    specialPrizes: StateFlow<SpecialPrizesPagingState>
  ) = specialPrizes.map { state ->
    SpecialPrizeMapper.mapSpecialPrizes(
      lotteryTag,
      drawInfoResponse,
      state
    )
  }

  private suspend fun loadDrawResults(
    drawId: Long,
    lotteryTag: LotteryTag,
    specialPrizes: StateFlow<SpecialPrizesPagingState>
  ) = fetchDrawInfos(drawId, lotteryTag).let { responses ->
    val drawInfoResponse = responses.first()
    // The second response, if present, is treated as the related lottery's; this depends on the
    // API keeping the request order.
    val relatedResponse = responses.getOrNull(1)
    // combine emits nothing until both flows have emitted once, then re-emits on each new value;
    // for example, 3 base items plus 2 special-prize items give a list of 5.
    combine(
      selectDrawSource(lotteryTag, drawInfoResponse, relatedResponse),
      wrapFlow(lotteryTag, drawInfoResponse, specialPrizes)
    ) { first, second ->
      first + second
    }
  }

  suspend fun observeDrawResults(
    drawId: Long,
    lotteryTag: LotteryTag,
    specialPrizes: StateFlow<SpecialPrizesPagingState>
  ): Flow<List<Any?>> {
    // The suspending fetch runs on the default dispatcher, and flowOn also moves the upstream flow
    // work there when the flow is collected.
    return withContext(dispatchers.default) {
      when (lotteryTag) {
        // Only these two tags bypass the draw-info fetch and the special-prize mapping.
        LotteryTag.VSECHNO_NEBO_NIC -> composer.observeVnnResults()
        LotteryTag.POWER_SPIN -> composer.observeBraraRex()
        else -> loadDrawResults(drawId, lotteryTag, specialPrizes)
      }
    }.flowOn(dispatchers.default)
  }

  suspend fun updateExpandedSpots(
    spotId: Int,
    isExpanded: Boolean
  ) {
    // Expanding selects the spot, while collapsing emits an ExpandSpotRequest for it.
    if (isExpanded) {
      expandedSpotsDao.select(spotId)
    } else {
      expandedSpotsDao.emit(ExpandSpotRequest(spotId))
    }
  }
}
