/*
 * A win check that reports no draws: draws is always empty, whatever results, ticket or external
 * wins are passed in.
 */
package app.wincheck

import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.GameResultsResponse
import result.CheckedDrawResult

class PlainWinCheck(
    override val results: List<GameResultsResponse>,
    override val ticket: Ticket,
    override val externalWinsPayload: ExternalWinsPayload?
) : TicketWinCheck {
    override val draws: List<CheckedDrawResult>
        get() = emptyList()
}
