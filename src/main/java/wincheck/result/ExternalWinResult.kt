/*
 * Builds a wincheck result whose status, total amount and winning kinds come from an external-wins
 * payload, while the main game, draw results and non-financial prize name still come from the
 * wincheck response.
 */
package wincheck.result

import app.draw.Jackpot
import app.prize.PrizeKind
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.ResultStatus
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse
import result.WincheckResult
import java.math.BigDecimal

internal class ExternalWinResult(
    private val response: WincheckResponse,
    private val jackpot: Jackpot,
    private val original: Ticket,
    private val externalWins: ExternalWinsPayload
) : WinResult {

    override fun convertToDrawResults(
        ticket: Ticket,
        gameResults: List<GameResultsResponse>?,
        externalWins: ExternalWinsPayload?
    ) = WinResult.WinResultDefaults.convertWithPayload(this, ticket, gameResults, externalWins)

    /**
     * The status is IN_PROGRESS only when the payload reports IN_PROGRESS. Otherwise isWinning()
     * decides between WIN and LOSS. A null total becomes zero, and winning draw sets are always
     * empty for this kind of result.
     */
    override fun buildResult(): WincheckResult = WincheckResult(
        resultStatus = ResultStatus.IN_PROGRESS.takeIf { externalWins.resultStatus == it }
            ?: if (externalWins.isWinning()) ResultStatus.WIN else ResultStatus.LOSS,
        totalWinAmountHl = externalWins.totalWinAmountHl ?: BigDecimal.ZERO,
        jackpot = jackpot,
        mainGame = WinResult.WinResultDefaults.mainGameResult(response),
        winningDrawTypes = winningDrawTypes(),
        winningDrawSets = listOf(),
        drawResults = convertToDrawResults(original, response.gameResults, externalWins),
        nfpName = response.nfpName
    )

    /**
     * Gives zero, one or two kinds, always with REGULAR before NON_FINANCIAL_PRICE. For example, a
     * payload with only hasNfp set gives [NON_FINANCIAL_PRICE].
     */
    private fun winningDrawTypes(): List<PrizeKind> = listOfNotNull(
        PrizeKind.REGULAR.takeIf { externalWins.hasRegularWin },
        PrizeKind.NON_FINANCIAL_PRICE.takeIf { externalWins.hasNfp }
    )
}
