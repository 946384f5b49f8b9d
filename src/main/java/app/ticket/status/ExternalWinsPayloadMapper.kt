package app.ticket.status

import app.bets.Bet
import cz.garrimex.loterie.ticket.DrawResult
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import java.math.BigDecimal

class ExternalWinsPayloadMapper(private val bet: Bet) {

    fun toPayload(): ExternalWinsPayload = ExternalWinsPayload(
        status = bet.status.toResultStatus(),
        totalWinAmount = bet.totalWinAmount,
        drawResults = bet.drawWinResults
            .map {
                // A null draw amount becomes zero, while the total is passed through unchanged and
                // may be null.
                DrawResult(
                    it.drawId,
                    it.winAmount ?: BigDecimal.ZERO,
                    it.status.toDrawWinStatus(),
                    it.wins.map { win -> win.toDrawWin() },
                    it.drawDate
                )
            },
        samplePayable = true
    )

    // Every draw gets the given amount and no wins; only the first draw is kept
    fun toPayloadWithDecimal(decimal: BigDecimal?): ExternalWinsPayload = ExternalWinsPayload(
        status = bet.status.toResultStatus(),
        totalWinAmount = decimal,
        drawResults = bet.drawWinResults
            .map {
                // A null decimal stays null in the total but becomes zero here; no draws gives an
                // empty list.
                DrawResult(
                    it.drawId,
                    decimal ?: BigDecimal.ZERO,
                    it.status.toDrawWinStatus(),
                    emptyList(),
                    it.drawDate
                )
            }.firstOrNull().let { listOfNotNull(it) },
        samplePayable = false
    )

}
