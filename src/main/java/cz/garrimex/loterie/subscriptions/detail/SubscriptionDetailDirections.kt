/*
 * Builds the navigation directions that leave the subscription detail screen. The companion
 * factory returns argument-free ActionOnlyNavDirections for home and cancel, and private
 * NavDirections classes for the bet, edit and subscription-name moves, each with a fixed action
 * id. Those classes copy their values into a new Bundle every time arguments is read, choosing
 * putParcelable or putSerializable by declared type. They define equality and hashing over those
 * same values, so directions built from equal inputs compare equal.
 */
package cz.garrimex.loterie.subscriptions.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.draw.model.drawtype.DrawType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import subscription2.ViewIds

abstract class SubscriptionDetailDirections {
    companion object ActionFactory {
        fun homeAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_home)
        }

        fun betAction(ticketFlow: TicketFlow, ticket: Ticket): NavDirections {
            return BetAction(ticketFlow, ticket)
        }

        fun editAction(ticketFlowKey: TicketFlow, drawTypeKey: DrawType): NavDirections {
            return EditAction(ticketFlowKey, drawTypeKey)
        }

        /**
         * Argument-free: the cancel destination gets no subscription data through this action.
         */
        fun cancelAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_to_cancel)
        }

        fun subscriptionNameAction(name: String): NavDirections {
            return SubscriptionNameAction(name)
        }
    }

    /**
     * Carries the flow and the ticket to the bet destination under the keys "ticketFlow" and
     * "ticket".
     */
    private class BetAction(
        private val ticketFlow: TicketFlow,
        private val ticket: Ticket
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_to_bet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen from the declared TicketFlow class, so it is the same for
                // every instance. The cast runs only after the check has passed for that class.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                // Ticket is checked only after ticketFlow has been stored. If Ticket fits neither
                // interface, the exception is thrown and the partly filled Bundle is discarded.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Ticket::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison means only another BetAction can be equal, and a null other
            // fails here too.
            if (other?.javaClass != javaClass) return false

            other as BetAction

            if (ticketFlow != other.ticketFlow) return false
            if (ticket != other.ticket) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ticketFlow.hashCode()
            // Example: ticketFlow hashing to 3 and ticket to 4 gives 31 * 3 + 4 = 97, while
            // swapped values give 127.
            result = 31 * result + ticket.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToBet(ticketFlow=$ticketFlow, ticket=$ticket)"
        }
    }

    /**
     * Carries a flow and a draw type to the edit destination. The fields go into the Bundle under
     * the literal keys "ticketFlowKey" and "drawTypeKey", so the destination must read those exact
     * names.
     */
    private class EditAction(
        private val ticketFlowKey: TicketFlow,
        private val drawTypeKey: DrawType
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_to_edit

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlowKey", ticketFlowKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlowKey", ticketFlowKey as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TicketFlow::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in BetAction, a DrawType that is neither Parcelable nor Serializable throws
                // after the first value has been written, and no Bundle is returned.
                if (Parcelable::class.java.isAssignableFrom(DrawType::class.java)) {
                    result.putParcelable("drawTypeKey", drawTypeKey as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DrawType::class.java)) {
                    result.putSerializable("drawTypeKey", drawTypeKey as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DrawType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as EditAction

            if (ticketFlowKey != other.ticketFlowKey) return false
            if (drawTypeKey != other.drawTypeKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ticketFlowKey.hashCode()
            // Uses the same 31-based combination as BetAction, so the order of the two fields
            // matters for the hash.
            result = 31 * result + drawTypeKey.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToEdit(ticketFlowKey=$ticketFlowKey, drawTypeKey=$drawTypeKey)"
        }
    }

    /**
     * Passes the name as a plain String under "name", so no Parcelable or Serializable check is
     * needed.
     */
    private class SubscriptionNameAction(
        private val name: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_to_subscription_name

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("name", this.name)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as SubscriptionNameAction

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // Consistent with equals, which compares only name.
            return name.hashCode()
        }

        override fun toString(): String {
            return "ActionToSubscriptionName(name=$name)"
        }
    }
}
