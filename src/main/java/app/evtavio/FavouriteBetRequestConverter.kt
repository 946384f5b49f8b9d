/*
 * Turns a ticket, its price and its rules into a request for creating a favourite bet. The request
 * combines the wager request built by WagerRequestMapper, a group with a fixed id of "1" named by
 * groupName, and the ticket's name.
 */
package app.evtavio

import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.bettingapi.model.request.evtavio.CreateFavouriteBetRequest
import cz.garrimex.loterie.bettingapi.model.request.evtavio.GroupRequest
import cz.garrimex.loterie.ticket.Ticket
import lottery.rules.TicketRules
import java.math.BigDecimal

class FavouriteBetRequestConverter(
    private val wagerRequestConverter: WagerRequestMapper,
) {

    fun buildRequest(
        ticket: Ticket,
        price: BigDecimal,
        rules: TicketRules,
        groupName: String = "My group",
    ): CreateFavouriteBetRequest {
        val groupRequest = GroupRequest("1", groupName)
        val wagerRequest = wagerRequestConverter.toWagerRequest(ticket, price, rules)
        // A ticket without a name fails here with IllegalStateException, after the wager request
        // has already been built.
        return CreateFavouriteBetRequest(groupRequest, ticket.name ?: error("Ticket should have name"), wagerRequest)
    }

    private companion object
}
