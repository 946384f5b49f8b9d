package app.dependencies

import app.lottery.VnnBetInfo
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.ticket.Ticket

/**
 * What the all-or-nothing game asks the app for: placing a ticket, the session state and the
 * user's finished and open bets.
 */
interface WeltaTorDependencies {
    suspend fun placeTicket(ticket: Ticket): List<String>

    suspend fun isConfirmed(): Boolean

    suspend fun loadCalleFenDetails(): List<VnnBetInfo>

    suspend fun loadPlacedBetDetails(): List<MyBrileRoResponse>
}
