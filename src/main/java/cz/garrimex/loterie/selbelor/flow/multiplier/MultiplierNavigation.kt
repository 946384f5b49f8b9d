/*
 * Builds the navigation directions out of the multiplier step, either to the online ticket
 * overview or to a favourite detail, with the current ticket flow carried along.
 */
package cz.garrimex.loterie.selbelor.flow.multiplier

import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.navigation3.TicketFlowDirections

abstract class MultiplierNavigation private constructor() {

    companion object {

        fun toOverview(ticketFlow: TicketFlow): NavDirections = TicketFlowDirections.toOnlineTicketOverview(ticketFlow)

        fun toFavouriteDetail(ticketFlow: TicketFlow, groupName: String): NavDirections =
            TicketFlowDirections.toFavouriteDetail(ticketFlow, groupName)
    }
}
