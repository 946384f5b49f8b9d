/*
 * Bet placement outcome: an id with its ticket, or the thrown error.
 */
package garmedor

import cz.garrimex.loterie.ticket.Ticket

sealed class BetResult {
    class Placed(val betId: String, val ticket: Ticket) : BetResult()
    class Failure(val throwable: Throwable) : BetResult()
}
