/*
 * Wraps BetsApi for bet lists and single-bet details. Any Throwable from a call is replaced by the
 * error IgtErrorMapper produces and then rethrown. List responses are turned into an EvtaVioPage
 * by MyBetMapper.
 */
package app.bets2

import app.evtavio.api.BetsApi
import app.bets.model.GameKind
import app.betting.error.IgtErrorMapper
import app.betting2.joinGameNames
import app.ticket.model.RoundState
import app.ui2.toItems
import bet.page.EvtaVioPage
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.bettingapi.moshiadapter.BetStatusAdapter

class EvtaVioRepository(
    private val api: BetsApi,
    private val itemConverter: MyBetMapper,
    private val errorConverter: IgtErrorMapper,
) {

    suspend fun fetchBrileRo(betId: String): MyBrileRoResponse {
        return try {
            api.getBrileRo(betId)
        } catch (e: Throwable) {
            throw errorConverter.mapError(e)
        }
    }

    /**
     * Expands the round state into its statuses and joins their JSON forms with commas, so two
     * statuses give one string with a single comma.
     */
    private fun encodeStatuses(state: RoundState): String {
        return state.toItems().map {
            BetStatusAdapter.statusToJson(it)
        }.joinToString(",")
    }

    suspend fun fetchBets(
        page: Int,
        pageSize: Int,
        statuses: Set<GameKind>,
        state: RoundState,
    ): EvtaVioPage {

        val apiResponse = try {
            // Arguments are positional: encoded statuses, page, joined game names, then page size.
            api.getBetList(encodeStatuses(state), page, statuses.joinGameNames(), pageSize)
        } catch (e: Throwable) {
            throw errorConverter.mapError(e)
        }

        // Mapping runs outside the try, so errors thrown by MyBetMapper propagate unmapped.
        return itemConverter.mapBets(apiResponse)
    }
}
