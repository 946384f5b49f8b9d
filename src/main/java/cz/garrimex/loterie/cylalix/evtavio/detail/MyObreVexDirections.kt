/*
 * Builds the two navigation actions that leave the syndicate detail screen. One goes to the win
 * check with a ticket, its external wins payload and a destination id. The other goes to the
 * syndicate template with a syndicate and a flow. Callers get the private action classes only as
 * NavDirections from the two companion factories. Each action pairs a fixed action id with a
 * Bundle rebuilt from its fields on every read of arguments, and defines equals and hashCode over
 * those same fields.
 */
package cz.garrimex.loterie.cylalix.evtavio.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.ExternalWinsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable
import app.navigation3.ViewIds

/**
 * Never instantiated; it only groups the action classes and their factories.
 */
class MyObreVexDirections private constructor() {
    /**
     * Holds the win-check arguments; the Bundle keys below must match the argument names the
     * target destination reads.
     */
    private class WincheckAction(
            val ticket: Ticket,
            val externalWinsPayload: ExternalWinsPayload,
            val checkNextDestination: Int
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.action_to_wincheck

        /**
         * Each cast below runs only in the branch whose isAssignableFrom check has just proved it
         * holds.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch is picked from the declared class, not the instance, and Parcelable is
            // tried first, so a type implementing both is always stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                result.putParcelable("ticket", this.ticket as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                result.putSerializable("ticket", this.ticket as java.io.Serializable)
            } else {
                // Reached only when the type is neither Parcelable nor Serializable; the exception
                // comes when arguments is read, not when the factory builds the action.
                throw UnsupportedOperationException(Ticket::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                result.putParcelable("external_wins_payload", this.externalWinsPayload as
                        Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(ExternalWinsPayload::class.java)) {
                result.putSerializable("external_wins_payload", this.externalWinsPayload as
                        java.io.Serializable)
            } else {
                throw UnsupportedOperationException(ExternalWinsPayload::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            // An Int needs no type check and goes straight in.
            result.putInt("checkNextDestination", this.checkNextDestination)
            return result
        }

        /**
         * Demands the exact same runtime class and then equal fields, matching the fields hashCode
         * uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as WincheckAction

            if (ticket != other.ticket) return false
            if (externalWinsPayload != other.externalWinsPayload) return false
            if (checkNextDestination != other.checkNextDestination) return false

            return true
        }

        override fun hashCode(): Int {
            // Computes 31*(31*ticketHash + payloadHash) + destination; for example, hashes 1 and 2
            // with destination 3 give 31*33 + 3 = 1026.
            var result = ticket.hashCode()
            result = 31 * result + externalWinsPayload.hashCode()
            result = 31 * result + checkNextDestination
            return result
        }

        override fun toString(): String {
            return "ActionToWincheck(ticket=$ticket, externalWinsPayload=$externalWinsPayload," +
                    " checkNextDestination=$checkNextDestination)"
        }
    }

    /**
     * Uses the same pattern with two arguments, sent under the syndicate template action id.
     */
    private class ActionToBetAgain(
            val syndicate: Syndicate,
            val flow: CylalixFlow
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.actionToSyndicateTemplate

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Syndicate::class.java)) {
                result.putParcelable("syndicate", this.syndicate as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Syndicate::class.java)) {
                result.putSerializable("syndicate", this.syndicate as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(Syndicate::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            // A flow type that is neither Parcelable nor Serializable throws here, after the
            // syndicate has already been put.
            if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                result.putParcelable("flow", this.flow as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java))
            {
                result.putSerializable("flow", this.flow as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(CylalixFlow::class.java.name +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false

            other as ActionToBetAgain

            if (syndicate != other.syndicate) return false
            if (flow != other.flow) return false

            return true
        }

        override fun hashCode(): Int {
            // Computes 31*syndicateHash + flowHash; for example, 2 and 5 give 67.
            var result = syndicate.hashCode()
            result = 31 * result + flow.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToBetAgain(syndicate=$syndicate, flow=$flow)"
        }
    }

    /**
     * These factories are the only way to build the actions, and they return plain NavDirections.
     */
    companion object {
        fun wincheckAction(
            ticket: Ticket,
            externalWinsPayload: ExternalWinsPayload,
            checkNextDestination: Int
        ): NavDirections = WincheckAction(ticket, externalWinsPayload, checkNextDestination)

        fun betAgainAction(syndicate: Syndicate, flow: CylalixFlow): NavDirections =
                ActionToBetAgain(syndicate, flow)
    }
}
