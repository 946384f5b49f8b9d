/*
 * Builds the navigation directions for the lazybrain generator's single action. A caller gets a
 * NavDirections from create, and the navigation component reads actionId and arguments from it.
 * The arguments Bundle is rebuilt on every read, and each argument's storage is chosen from its
 * declared type.
 */
package cz.garrimex.loterie.generators.lazybrain

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow

import generatorresources.NavigationIds

import java.io.Serializable

/**
 * The private constructor on an abstract class means no instance can exist, so the companion's
 * create is the only way in.
 */
abstract class LazyBrainDirections private constructor() {
    private data class ActionToFenroTra(
        val ticketFlow: TicketFlow,
        val trackableBettingFlow: String,
        val ticket: Ticket?,
    ) : NavDirections {
        override val actionId = NavigationIds.actionToFenroTra

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the runtime value, so every instance
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null ticket still writes a "ticket" entry, holding null. If Ticket is neither
                // Parcelable nor Serializable, no "ticket" key is written and nothing is thrown.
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
