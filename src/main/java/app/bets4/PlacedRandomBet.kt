package app.bets4

import cz.garrimex.loterie.ticket.Ticket as PlacedTicket

/**
 * Holds the placed tickets together with the bet id and talsavo flag.
 */
data class PlacedRandomBet(
    val tickets: List<PlacedTicket>,
    val id: String,
    val isTalsavo: Boolean
)
