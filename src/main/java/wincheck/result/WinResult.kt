/*
 * Defines the contract for the two result builders and the helpers both of them delegate to. Each
 * buildResult implementation calls its own convertToDrawResults, which passes through to
 * convertWithPayload.
 */
package wincheck.result

import app.bets.model.GameKind
import result.CheckedDrawResult
import app.wincheck.WinCheckFactory
import app.prize.GameCategory
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse
import result.WincheckResult

internal interface WinResult {

    object WinResultDefaults {
        /**
         * Returns null, not an empty list, when gameResults is null or empty. Otherwise
         * WinCheckFactory builds the checked draws, with the payload passed on unchanged.
         */
        fun convertWithPayload(
            winResult: WinResult,
            ticket: Ticket,
            gameResults: List<GameResultsResponse>?,
            externalWins: ExternalWinsPayload?
        ): List<CheckedDrawResult>? = gameResults
            ?.takeIf { it.isNotEmpty() }
            ?.let { WinCheckFactory.create(it, ticket, externalWins).draws }

        /**
         * Uses the first game marked MAIN. If the results are null, no game is MAIN, or its name
         * is null, the result is UNKNOWN.
         */
        fun mainGameResult(response: WincheckResponse): GameKind = response.gameResults
            ?.find { it.gameType == GameCategory.MAIN }
            ?.gameName ?: GameKind.UNKNOWN
    }

    /**
     * Overrides inherit this null default for externalWins.
     */
    fun convertToDrawResults(
        ticket: Ticket,
        gameResults: List<GameResultsResponse>?,
        externalWins: ExternalWinsPayload? = null
    ): List<CheckedDrawResult>?

    fun buildResult(): WincheckResult
}
