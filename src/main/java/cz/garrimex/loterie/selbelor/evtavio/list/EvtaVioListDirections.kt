/*
 * Builds the navigation actions that leave the ticket list screen. Each private action class holds
 * the arguments for one destination, returns a fixed action id from ViewIds, and packs those
 * arguments into a new Bundle every time arguments is read. Callers can only create these classes
 * through the ActionFactory companion, which returns them typed as NavDirections. Each payload's
 * type is checked when the Bundle is built: Parcelable is tried first, then Serializable, and a
 * type that is neither makes the getter throw UnsupportedOperationException. Each class compares
 * and hashes by its arguments, so two actions built from equal payloads are equal.
 */
package cz.garrimex.loterie.selbelor.evtavio.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import app.navigation3.ViewIds
import java.io.Serializable

abstract class EvtaVioListDirections {
    /**
     * Stores the add-ticket payload in the Bundle under the key "addPayload", which the receiving
     * destination has to read by that same key.
     */
    private class ActionToLotteryAdd(private val addPayload: AddTicketPayload) : NavDirections {
        override val actionId: Int get() = ViewIds.actionToLotteryAdd

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared type AddTicketPayload, not the runtime object, so
                // every call takes the same branch. A type that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AddTicketPayload::class.java)) {
                    result.putParcelable("addPayload", this.addPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AddTicketPayload::class.java)) {
                    result.putSerializable("addPayload", this.addPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(AddTicketPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality depends only on addPayload, which matches hashCode below, so two actions with
         * equal payloads are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToLotteryAdd) return false
            if (addPayload != other.addPayload) return false

            return true
        }

        override fun hashCode(): Int {
            return addPayload.hashCode()
        }

        override fun toString(): String {
            return "ActionToLotteryAdd(addPayload=$addPayload)"
        }
    }

    private class ActionToLotteryFilter(private val filterPayload: FilterTicketsPayload) : NavDirections {
        override val actionId: Int get() = ViewIds.actionToLotteryFilter

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    result.putParcelable("filterPayload", this.filterPayload as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    result.putSerializable("filterPayload", this.filterPayload as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterTicketsPayload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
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
            return filterPayload.hashCode()
        }

        override fun toString(): String {
            return "ActionToLotteryFilter(filterPayload=$filterPayload)"
        }
    }

    /**
     * The id is stored as a plain String under "id", so this class needs no type check and has no
     * exception path.
     */
    private class ActionToMyBrileRo(private val id: String) : NavDirections {
        override val actionId: Int get() = ViewIds.actionToMyBrileRo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToMyBrileRo) return false
            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToMyBrileRo(id=$id)"
        }
    }

    /**
     * Both values must fit in the Bundle. The syndicate is packed first, so if both types were
     * unsupported the exception would name Syndicate.
     */
    private class ActionToSyndicateTemplate(private val syndicate: Syndicate, private val flow: CylalixFlow) :
        NavDirections {
        override val actionId: Int get() = ViewIds.actionToSyndicateTemplate

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Syndicate::class.java)) {
                    result.putParcelable("syndicate", this.syndicate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Syndicate::class.java)) {
                    result.putSerializable("syndicate", this.syndicate as Serializable)
                } else {
                    throw UnsupportedOperationException(Syndicate::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    result.putParcelable("flow", this.flow as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
                    result.putSerializable("flow", this.flow as Serializable)
                } else {
                    throw UnsupportedOperationException(CylalixFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSyndicateTemplate) return false
            if (syndicate != other.syndicate) return false
            if (flow != other.flow) return false

            return true
        }

        /**
         * Combines the two field hashes in declaration order. With a syndicate hash of 2 and a
         * flow hash of 5 the result is 31 * 2 + 5 = 67, so swapping the two hash values gives a
         * different result.
         */
        override fun hashCode(): Int {
            var result = syndicate.hashCode()
            result = 31 * result + flow.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToSyndicateTemplate(syndicate=$syndicate, flow=$flow)"
        }
    }

    /**
     * The private action classes can only be created here. Each function returns its action as
     * NavDirections, so callers never see the concrete type.
     */
    companion object ActionFactory {
        fun toLotteryAdd(addPayload: AddTicketPayload): NavDirections = ActionToLotteryAdd(addPayload)

        fun toLotteryFilter(filterPayload: FilterTicketsPayload): NavDirections =
            ActionToLotteryFilter(filterPayload)

        fun toMyBrileRo(id: String): NavDirections = ActionToMyBrileRo(id)

        fun toSyndicateTemplate(syndicate: Syndicate, flow: CylalixFlow): NavDirections =
            ActionToSyndicateTemplate(syndicate, flow)
    }
}
