/*
 * Builds a wincheck result from the wincheck response alone. The wager status is mapped to a
 * result status, the total price is converted to a decimal, and every prize division in the nested
 * game results is collected as the winning draw sets. Draw results are converted with no
 * external-wins payload.
 */
package wincheck.result

import app.defaults.toDecimal
import app.draw.Jackpot
import app.prize.PrizeKind
import app.prize.PrizeStatus
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.ResultStatus
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse
import result.WincheckResult

internal class StandardWinResult(
    private val response: WincheckResponse,
    private val jackpot: Jackpot,
    private val original: Ticket
) : WinResult {

    override fun convertToDrawResults(
        ticket: Ticket,
        gameResults: List<GameResultsResponse>?,
        externalWins: ExternalWinsPayload?
    ) = WinResult.WinResultDefaults.convertWithPayload(this, ticket, gameResults, externalWins)

    override fun buildResult(): WincheckResult = WincheckResult(
        resultStatus = resolveStatus(response.wagerStatus, response.winnings),
        totalWinAmountHl = response.totalPriceAmount.toDecimal(),
        jackpot = jackpot,
        mainGame = WinResult.WinResultDefaults.mainGameResult(response),
        winningDrawTypes = response.winnings,
        winningDrawSets = flattenPrizes(response.gameResults),
        drawResults = convertToDrawResults(original, response.gameResults, null),
        nfpName = response.nfpName
    )

    /**
     * The when is used as an expression with no else branch, so it must cover every PrizeStatus
     * constant plus null; a new constant will not compile until it gets a branch here.
     */
    private fun resolveStatus(
        status: PrizeStatus?,
        winnings: List<PrizeKind>?
    ) = when (status) {
        PrizeStatus.WINNER_ALREADY_PAID,
        PrizeStatus.WINNER_READY_TO_BE_PAID_OUT,
        PrizeStatus.WINNER_HIGH_TIER -> ResultStatus.WIN

        PrizeStatus.NOT_A_WINNER -> ResultStatus.LOSS
        PrizeStatus.CALCULATING_SHARE_AMOUNTS -> ResultStatus.CALCULATING_SHARE_AMOUNTS
        // An expired wager is reported as UNDEFINED, not as a win or a loss.
        PrizeStatus.EXPIRED,
        PrizeStatus.UNDEFINED -> ResultStatus.UNDEFINED

        // With no status, any winning kind in the list counts as a win; a null or empty list means
        // a loss.
        null -> if (!winnings.isNullOrEmpty()) ResultStatus.WIN else ResultStatus.LOSS
    }

    /**
     * Walks game results, then draws, draw sets, tips and prizes, and keeps each prize's
     * divisionNumber in traversal order with duplicates. For example, two tips each holding one
     * division-3 prize give [3, 3]. Null gameResults or draws add nothing.
     */
    private fun flattenPrizes(
        gameResults: List<GameResultsResponse>?
    ) = (gameResults.orEmpty())
        .asSequence()
        .flatMap { it.draws.orEmpty() }
        .flatMap { it.drawSets }
        .flatMap { it.tips }
        .flatMap { it.prizes }
        .map { it.divisionNumber }
        .toList()
}
