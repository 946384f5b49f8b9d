/*
 * Builds one combined record per finished bet on the first page. Each item's draws come from
 * DrawInfoApi and its detail comes from EvtaVioRepository.
 */
package app.bets2

import app.bets.model.GameKind
import app.drawinfo3.DrawInfoApi
import app.ticket.model.RoundState

/**
 * Gets details and draws for individual finished bets from one page.
 */
class BetDetailsFetcher(
    private val evtaVioRepository: EvtaVioRepository,
    private val drawInfoApiServices: DrawInfoApi
) {

    suspend fun fetchBetDetails(pageSize: Int, statuses: Set<GameKind>): List<MyBrileRo> {
        // Only page 1 is requested, so finished bets beyond pageSize are never returned.
        val page = evtaVioRepository.fetchBets(1, pageSize, statuses, RoundState.FINISHED)
        return page.items.map { item ->
            val draws = drawInfoApiServices.getDraws(listOf(item.lotteryTag), drawId = item.lastDrawId?.toLong())
            val detail = evtaVioRepository.fetchBrileRo(item.id)
            MyBrileRo(draws, detail)
        }
    }
}
