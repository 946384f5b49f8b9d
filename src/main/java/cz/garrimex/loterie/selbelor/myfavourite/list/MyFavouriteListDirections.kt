/*
 * Builds the navigation directions for leaving the my-favourite list, either to betting or to the
 * lottery filter. The two companion factories hide private `NavDirections` implementations, each
 * pairing a fixed action id with an arguments `Bundle`. The bundle is rebuilt on every read of
 * `arguments` and carries only the values captured at construction. Equality and hashing are
 * value-based, so two directions built from equal inputs compare equal.
 */
package cz.garrimex.loterie.selbelor.myfavourite.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.selbelor.R
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

abstract class MyFavouriteListDirections {

    companion object {

        /**
         * Only `ticketFlow` is required; the other three inputs may be null and are still written
         * to the bundle.
         */
        fun createActionToBet(ticketFlow: TicketFlow, ticket: Ticket?, groupName: String?, trackableBettingFlow: String?): NavDirections =
            ActionToBet(ticketFlow, ticket, groupName, trackableBettingFlow)

        fun createActionToLotteryFilter(filterPayload: FilterTicketsPayload): NavDirections =
            ActionToLotteryFilter(filterPayload)
    }

    private class ActionToBet(
        private val ticketFlow: TicketFlow,
        private val ticket: Ticket?,
        private val groupName: String?,
        private val trackableBettingFlow: String?,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_to_bet

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the class, not the instance, so the branch taken is fixed
                // for the type. An unsupported `TicketFlow` type surfaces as
                // `UnsupportedOperationException` only when `arguments` is read, not when the
                // directions are created.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putParcelable("ticketFlow", ticketFlow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    result.putSerializable("ticketFlow", ticketFlow as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TicketFlow::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
                // Unlike `ticketFlow`, a `Ticket` type that is neither `Parcelable` nor
                // `Serializable` is left out of the bundle without an error. The nullable cast
                // lets a null ticket be stored under its key.
                if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putParcelable("ticket", ticket as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
                    result.putSerializable("ticket", ticket as Serializable?)
                }

                // `putString` accepts null, so both string keys are present in the bundle even
                // when their values are null.
                result.putString("groupName", groupName)

                result.putString("trackableBettingFlow", trackableBettingFlow)
                return result
            }

        /**
         * Compares the same four fields that `hashCode` combines, which keeps equal instances at
         * equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToBet) return false

            if (ticketFlow != other.ticketFlow) return false
            if (ticket != other.ticket) return false
            if (groupName != other.groupName) return false
            if (trackableBettingFlow != other.trackableBettingFlow) return false

            return true
        }

        override fun hashCode(): Int {
            // Each step multiplies by 31 and adds the next field's hash, with null adding 0. With
            // all three nullable fields null, the result is the `ticketFlow` hash times 29791
            // (31³), wrapping on `Int` overflow.
            var result = ticketFlow.hashCode()
            result = 31 * result + (ticket?.hashCode() ?: 0)
            result = 31 * result + (groupName?.hashCode() ?: 0)
            result = 31 * result + (trackableBettingFlow?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionToBet(ticketFlow=$ticketFlow, ticket=$ticket, groupName=$groupName, " +
                "trackableBettingFlow=$trackableBettingFlow)"
        }
    }

    private class ActionToLotteryFilter(
        private val filterPayload: FilterTicketsPayload,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_to_lottery_filter

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The payload is required, so an unsupported `FilterTicketsPayload` type throws
                // here when `arguments` is read, as in `ActionToBet`.
                if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    result.putParcelable("filterPayload", filterPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    result.putSerializable("filterPayload", filterPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        FilterTicketsPayload::class.java.name + " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLotteryFilter) return false

            if (filterPayload != other.filterPayload) return false

            return true
        }

        override fun hashCode(): Int {
            // With a single field, the hash is just the payload's own hash.
            var result = filterPayload.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToLotteryFilter(filterPayload=$filterPayload)"
        }
    }
}
