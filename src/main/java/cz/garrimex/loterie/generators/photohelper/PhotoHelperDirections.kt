/*
 * Wraps the photo helper screen's move to the ticket destination as NavDirections. create holds
 * the ticket flow, tracking string and optional ticket in a private data class. Reading its
 * arguments packs them into a new Bundle each time.
 */
package cz.garrimex.loterie.generators.photohelper

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

import generatorresources.NavigationIds

import java.io.Serializable

abstract class PhotoHelperDirections private constructor() {
    private data class ActionToFenroTra(
        val ticketFlow: TicketFlow,
        val trackableBettingFlow: String,
        val ticket: Ticket?,
    ) : NavDirections {
        /**
         * This is the same action id that the lazybrain generator's directions use, so both
         * screens lead to one destination.
         */
        override val actionId = NavigationIds.actionToFenroTra

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on TicketFlow's declared interfaces. If it has neither,
                // every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Ticket is nullable, so the casts keep null. If neither interface applies, the
                // key is left out.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", this.ticket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", this.ticket as Serializable?)
                }
                result.putString("trackableBettingFlow", this.trackableBettingFlow)
                return result
            }
    }

    companion object {
        fun create(
            ticketFlow: TicketFlow,
            trackableBettingFlow: String,
            ticket: Ticket?,
        ): NavDirections = ActionToFenroTra(ticketFlow, trackableBettingFlow, ticket)
    }
}
