/*
 * Builds the navigation actions that leave the bet detail screen, each pairing an action id with
 * an argument Bundle. The companion factories are the only way to create these actions, since the
 * constructor and the action types are private. A new Bundle is built on every read of arguments.
 * Object types go in as Parcelable when their class implements it, and otherwise as Serializable.
 * An unsupported required type throws when the Bundle is built, not when the action is created.
 */
package cz.garrimex.loterie.selbelor.evtavio.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation3.ViewIds
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

class MyBrileRoDirections private constructor() {
    private data class ActionToBet(
        private val ticketFlow: TicketFlow,
        private val ticket: Ticket?,
        private val trackableBettingFlow: String?,
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_to_bet

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the passed object, so it picks the
                // same branch on every call; a type implementing both interfaces goes in as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // Unlike ticketFlow, there is no throwing branch here: if Ticket were neither type
                // the "ticket" key would be left out, while a null ticket is stored under the key
                // as null.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable?)
                }
                // A null trackableBettingFlow is stored as a null String, so this key is always
                // present.
                result.putString("trackableBettingFlow", this.trackableBettingFlow)
                return result
            }
    }

    /**
     * Both objects are required here, so each one throws if its class can be stored neither way.
     */
    private data class ActionToWincheck(
        private val ticket: Ticket,
        private val externalWinsPayload: ExternalWinsPayload,
        private val checkNextDestination: Int,
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_to_wincheck

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Ticket::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The receiving side must read this payload under the snake_case key, unlike the
                // camelCase keys used for the other arguments.
                if (Parcelable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                    result.putParcelable(
                        "external_wins_payload",
                        externalWinsPayload as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                    result.putSerializable(
                        "external_wins_payload",
                        externalWinsPayload as Serializable,
                    )
                } else {
                    throw UnsupportedOperationException(
                        ExternalWinsPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // Holds the destination id that the detail fragment takes from its injected
                // configuration.
                result.putInt("checkNextDestination", this.checkNextDestination)
                return result
            }
    }

    private data class ActionToAddFavouriteDialog(private val ticketName: String?) : NavDirections {
        override val actionId: Int = ViewIds.action_to_add_favourite_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null name, which is what the detail fragment passes, is kept as a null entry.
                result.putString("ticketName", this.ticketName)
                return result
            }
    }

    companion object {
        fun actionToBet(
            ticketFlow: TicketFlow,
            ticket: Ticket?,
            trackableBettingFlow: String?,
        ): NavDirections = ActionToBet(ticketFlow, ticket, trackableBettingFlow)

        fun actionToWincheck(
            ticket: Ticket,
            externalWinsPayload: ExternalWinsPayload,
            checkNextDestination: Int,
        ): NavDirections = ActionToWincheck(ticket, externalWinsPayload, checkNextDestination)

        fun actionToAddFavouriteDialog(ticketName: String?): NavDirections =
            ActionToAddFavouriteDialog(ticketName)

        /**
         * Carries only the action id; its arguments Bundle is empty.
         */
        fun actionToDismiss(): NavDirections = ActionOnlyNavDirections(ViewIds.action_to_dismiss)
    }
}
