/*
 * Turns a saved favourite bet into a Ticket by handing its wager to WagerResponseMapper. The
 * favourite's id is passed as a Long and its name becomes the ticket name.
 */
package app.wager.convert

import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetResponse
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.LotteryRule

class FavouriteBetMapper(
    private val wagerResponseConverter: WagerResponseMapper
){

    fun toTicket(
        response: FavouriteBetResponse,
        rules: LotteryRule
    ): Ticket {
        return wagerResponseConverter.toTicket(
            wager = response.wager,
            id = response.id.toLong(),
            ticketName = response.name,
            rules = rules
        )
    }
}
