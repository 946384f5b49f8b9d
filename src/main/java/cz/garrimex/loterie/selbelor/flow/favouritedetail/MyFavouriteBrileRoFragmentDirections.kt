/*
 * Builds the navigation actions used by the favourite-detail screen. The step actions delegate to
 * TicketFlowDirections and pass the same TicketFlow through. Closing is an action with no
 * arguments, and renaming wraps the ticket name in a private NavDirections that puts it in a
 * Bundle.
 */
package cz.garrimex.loterie.selbelor.flow.favouritedetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.TicketFlowDirections
import app.navigation3.ViewIds
import cz.garrimex.loterie.ticketui.flow.TicketFlow

abstract class MyFavouriteBrileRoFragmentDirections {
    /**
     * Being a data class, two instances carrying the same name compare equal.
     */
    private data class ActionToRenameFavouriteBet(
        val ticketName: String?
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionToRenameFavouriteBet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The name is stored under the key ticketName, and a null name is stored as a null
                // String entry.
                result.putString("ticketName", this.ticketName)
                return result
            }
    }

    companion object {
        /**
         * Carries only the action id, with no arguments bundle.
         */
        fun actionClose(): NavDirections = ActionOnlyNavDirections(ViewIds.actionClose)

        fun actionToBoard(ticketFlow: TicketFlow): NavDirections =
            TicketFlowDirections.toOnlineBoard(ticketFlow)

        fun actionToDraw(ticketFlow: TicketFlow): NavDirections =
            TicketFlowDirections.toOnlineDraw(ticketFlow)

        fun actionToMultiplier(ticketFlow: TicketFlow): NavDirections =
            TicketFlowDirections.toMultiplier(ticketFlow)

        /**
         * This action always targets the ticket overview, whatever step the flow is on.
         */
        fun actionToFlowStep(ticketFlow: TicketFlow): NavDirections =
            TicketFlowDirections.toOnlineTicketOverview(ticketFlow)

        fun actionRenameFavourite(ticketName: String?): NavDirections =
            ActionToRenameFavouriteBet(ticketName)
    }
}
