/*
 * Builds the navigation action that moves from one syndicate board to the next, carrying the
 * ticket flow as its only argument.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import android.os.Bundle
import android.os.Parcelable
import resources.R
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.NavDirections

abstract class BoardActions {

    companion object {

        fun toBoard(
            ticketFlow: TicketFlow
        ): NavDirections = ActionToBoard(ticketFlow)

    }

    private data class ActionToBoard(
        private val ticketFlow: TicketFlow
    ) : NavDirections {
        override val actionId = R.id.actionSyndicateBoardToSyndicateBoard

        /**
         * A fresh Bundle is built on each read. The check is on the TicketFlow class, not the
         * instance, so every call takes the same branch: Parcelable first, then Serializable,
         * otherwise UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

}
