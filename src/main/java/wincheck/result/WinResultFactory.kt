/*
 * Picks the result builder by whether an external-wins payload is present. With a payload, status
 * and totals come from it; without one, they come from the wincheck response.
 */
package wincheck.result

import app.draw.Jackpot
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.WincheckResponse

internal object WinResultFactory {

    fun createWinResult(
        response: WincheckResponse,
        jackpot: Jackpot,
        original: Ticket,
        externalWins: ExternalWinsPayload?
    ): WinResult = if (externalWins != null) {
        // Inside this branch externalWins is smart-cast to non-null, which matches
        // ExternalWinResult's non-null field.
        ExternalWinResult(
            response = response,
            jackpot = jackpot,
            original = original,
            externalWins = externalWins
        )
    } else {
        StandardWinResult(
            response = response,
            jackpot = jackpot,
            original = original
        )
    }
}
