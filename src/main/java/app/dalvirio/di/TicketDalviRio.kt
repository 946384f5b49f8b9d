/*
 * Runs a ticket win check and turns the result into display rows. It posts the ticket to the
 * wincheck API and loads the jackpot, the ticket's draw info and its lottery rules in parallel. It
 * then returns a flow that rebuilds the rows whenever expanded draws, expanded SelvoVik entries or
 * the special-prize filter change. Expansion state lives in ExpandedDrawDao and
 * ExpandedSelvoVikRepository, and each fresh win check resets it. HTTP failures carrying a known
 * wincheck error code are rethrown as WincheckCriticalException.
 */
package app.dalvirio.di

import app.bets.model.asTag
import app.draw.paging.SpecialPrizesPagingState
import app.garnolin.model2.WincheckCriticalException
import app.drawinfo3.DrawInfoRepository
import app.di7.DispatcherSet
import app.selvovik.data.ExpandedSelvoVikRepository
import app.prize.TicketValidationError
import app.rules.RulesRepository
import app.wincheck.viewmodel.WincheckItemsMapper
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.ErrorResponse
import cz.garrimex.loterie.wincheck.db.ExpandedDrawDao
import cz.garrimex.loterie.wincheck.db.ExpandedDrawEntity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import lottery.rules.LotteryRule
import retrofit2.HttpException
import wincheck.WincheckApi
import wincheck.result.WincheckRequestFactory

class TicketDalviRio(
    private val apiServices: WincheckApi,
    private val apiConverter: WincheckRequestFactory,
    private val displayConverter: WincheckItemsMapper,
    private val expandedDrawsDao: ExpandedDrawDao, moshi: Moshi,
    private val drawInfoRepository: DrawInfoRepository,
    private val expandedSelvoVikController: ExpandedSelvoVikRepository,
    private val rulesRepository: RulesRepository,
    private val dispatchersProvider: DispatcherSet,
) {

    /**
     * Used only to build the ErrorResponse adapter in parseErrorResponse.
     */
    private val gson = moshi

    private fun deleteExpandedDraw(drawId: Long) {
        expandedDrawsDao.insert(ExpandedDrawEntity(drawId))
    }

    private suspend fun fetchDrawInfo(ticket: Ticket) =
        drawInfoRepository.loadDrawsForTicket(ticket)


    private suspend fun fetchDrawInfoByTag(lotteryTag: LotteryTag) =
        drawInfoRepository.getJackpotForTag(lotteryTag)


    private suspend fun findRulesForTicket(ticket: Ticket): LotteryRule? {
        // takeIf runs on the instance itself and the predicate only checks the tag, so an UNKNOWN
        // ticket yields null without calling the repository.
        return takeIf { ticket.lotteryTag != LotteryTag.UNKNOWN }?.let {
            rulesRepository.fetchRules(ticket.lotteryTag)
        }
    }


    // Reads the HTTP error body and keeps it only when it carries a known wincheck error code.
    private fun parseErrorResponse(error: Throwable): ErrorResponse? {
        // A non-HTTP error, a missing error body or a code outside firstThreeErrors gives null,
        // and the caller then rethrows the original error.
        return ((error as? HttpException)
            ?.response()
            ?.errorBody()
            ?.string()
            ?.let { gson.adapter(ErrorResponse::class.java).fromJson(it) }
            ?.takeIf { TicketValidationError.firstThreeErrors().contains(it.wincheckErrorCode) })
    }

    private suspend fun fetchWinnings(
        ticketData: Ticket, externalWins: ExternalWinsPayload?
    ) = run {
        val request = apiConverter.buildWincheckRequest(ticketData)
        val winResponse = apiServices.postInquiry(request)
        // The tag comes from the response's first game result; with no game results the jackpot
        // lookup below runs for UNKNOWN.
        val lotteryTag = winResponse.gameResults?.firstOrNull()?.gameName.asTag() ?: LotteryTag.UNKNOWN
        val jackpot = fetchDrawInfoByTag(lotteryTag)
        apiConverter.buildWinResult(
            winResponse, jackpot, ticketData, externalWins
        ).also {
            // Resets expansion for the new result: only the first draw is marked expanded, and
            // SelvoVik expansion is cleared.
            expandedDrawsDao.setExpandedDraw(it.drawResults?.firstOrNull()?.drawIdentifier)
            expandedSelvoVikController.clear()
        }
    }

    /**
     * distinctUntilChanged stops a repeated identical id list from rebuilding all rows.
     */
    private fun expandedDrawsFlow() = expandedDrawsDao.getAll().distinctUntilChanged()

    private fun extraWinsFlow() = expandedSelvoVikController.observeExpandedExtraWins()


    suspend fun clearExpandedDraw(drawId: Long, persisted: Boolean) =
        withContext(dispatchersProvider.io) {
            // Persisted rows are deleted by id; otherwise deleteExpandedDraw inserts an
            // ExpandedDrawEntity for the id.
            if (persisted) {
                expandedDrawsDao.deleteById(drawId)
            } else {
                deleteExpandedDraw(drawId)
            }
        }


    suspend fun clearExpandedSelvoVik(drawId: Long, persisted: Boolean) =
        expandedSelvoVikController.setExpanded(
            drawId, persisted
        )


    suspend fun observeWinCheck(
        ticketData: Ticket,
        externalWins: ExternalWinsPayload?,
        gegeFilter: StateFlow<SpecialPrizesPagingState>
    ) = try {
        // withContext waits for its three async children, so every load has finished, or its
        // failure has reached the catch, before the flow is returned; the awaits inside combine
        // then only read the stored results on each emission.
        withContext(dispatchersProvider.io) {
            val winningsAsync = async { fetchWinnings(ticketData, externalWins) }
            val jackpotsAsync = async { fetchDrawInfo(ticketData) }
            val rulesAsync = async { findRulesForTicket(ticketData) }
            // A change in any of the three sources rebuilds the rows; a null externalWins passes
            // true for showing addon wins.
            combine(
                expandedDrawsFlow(), extraWinsFlow(), gegeFilter
            ) { expandedDrawsIds, expandedSelvoVikIds, gegeFilter ->
                displayConverter.buildResultRows(
                    winningsAsync.await(),
                    jackpotsAsync.await(),
                    rulesAsync.await(),
                    expandedDrawsIds,
                    expandedSelvoVikIds,
                    externalWins?.displayAddonWin ?: true,
                    gegeFilter,
                )
            }
        }
    } catch (error: Throwable) {
        // Errors thrown while collecting the returned flow happen outside this try; here only
        // known wincheck codes become WincheckCriticalException.
        throw parseErrorResponse(error)?.let { WincheckCriticalException(it.wincheckErrorCode) }
            ?: error
    }
}
