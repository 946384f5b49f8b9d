/*
 * Turns a Bet into an ExternalWinsPayload, using DrawStatusMapper to translate the bet status,
 * each draw status and each prize type. toPayload keeps every draw with its own amount and prize
 * types and shows add-on wins. toPayloadWithDecimal reports a caller-given amount and hides add-on
 * wins.
 */
package app.ticket.status

import app.bets.Bet
import app.lottery.model.PrizeType
import app.ticket.status.DrawStatusMapper.toDrawWinStatus
import app.ticket.status.DrawStatusMapper.toResultStatus
import app.ticket.status.DrawStatusMapper.toWinType
import cz.garrimex.loterie.ticket.DrawResult
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import java.math.BigDecimal

class ExternalWinsPayloadMapper(private val bet: Bet) {

    fun toPayload(): ExternalWinsPayload = ExternalWinsPayload(
        resultStatus = toResultStatus(bet.status),
        totalWinAmountHl = bet.totalWinAmount,
        drawResults = bet.drawWinResults
            .map {
                // A draw with no recorded win amount is reported as zero. Each prize type is cast
                // to PrizeType, so any other element type throws ClassCastException.
                DrawResult(
                    it.drawId,
                    it.winAmount ?: BigDecimal.ZERO,
                    toDrawWinStatus(it.status),
                    it.prizeType.map { win -> toWinType(win as PrizeType) },
                    it.drawDate
                )
            },
        displayAddonWin = true
    )

    // Every draw gets the given amount and no wins; only the first draw is kept
    fun toPayloadWithDecimal(decimal: BigDecimal?): ExternalWinsPayload = ExternalWinsPayload(
        resultStatus = toResultStatus(bet.status),
        totalWinAmountHl = decimal,
        drawResults = bet.drawWinResults
            .map {
                // An empty draw list stays empty. A null decimal leaves the total null but sets
                // the draw amount to zero.
                DrawResult(
                    it.drawId,
                    decimal ?: BigDecimal.ZERO,
                    toDrawWinStatus(it.status),
                    emptyList(),
                    it.drawDate
                )
            }.firstOrNull().let { listOfNotNull(it) },
        displayAddonWin = false
    )

}
