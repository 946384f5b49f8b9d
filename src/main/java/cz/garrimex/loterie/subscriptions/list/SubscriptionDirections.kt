/*
 * Builds the NavDirections used by the subscriptions list. Three private classes each pair a fixed
 * action id with argument objects for the bet, add and filter actions, and a fourth action carries
 * only an id. Every read of arguments builds a new Bundle. Each argument goes under its parameter
 * name as Parcelable if its type implements that, otherwise as Serializable, and otherwise the
 * read throws. Equality and hash codes come from the arguments, so two directions built from equal
 * objects compare equal.
 */
package cz.garrimex.loterie.subscriptions.list

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import subscription2.ViewIds

/**
 * It has no constructor callers of its own; directions are obtained only through the Factory
 * companion, which keeps the action classes private.
 */
public abstract class SubscriptionDirections {
  private class ActionToBet(
    private val ticketFlow: TicketFlow,
    private val ticket: Ticket,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToBet

    /**
     * The casts below only run after the runtime checks pick a matching interface, so the warning
     * that they cannot succeed is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new bundle on every read, so changing a returned bundle does not affect later reads.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
        } else {
          // Thrown only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The ticket is handled the same way under the key "ticket", after the flow, so a failure
        // on the flow stops before the ticket is written.
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java)) {
          result.putParcelable("ticket", this.ticket as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          result.putSerializable("ticket", this.ticket as Serializable)
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Identity returns early; otherwise both the flow and the ticket must be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToBet) return false
      if (ticketFlow != other.ticketFlow) return false
      if (ticket != other.ticket) return false
      return true
    }

    override fun hashCode(): Int {
      // The two hashes are combined with the factor 31; a flow hash of 1 and a ticket hash of 2
      // give 31 * 1 + 2 = 33.
      var result = ticketFlow.hashCode()
      result = 31 * result + ticket.hashCode()
      return result
    }

    override fun toString(): String = "ActionToBet(ticketFlow=${ticketFlow}, ticket=${ticket})"
  }

  private class ActionToLotteryAdd(
    private val addPayload: AddTicketPayload,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToLotteryAdd

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The payload is bundled whole, including the useCaseKey the list fragment writes into it
        // before navigating.
        if (Parcelable::class.java.isAssignableFrom(AddTicketPayload::class.java)) {
          result.putParcelable("addPayload", this.addPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddTicketPayload::class.java)) {
          result.putSerializable("addPayload", this.addPayload as Serializable)
        } else {
          throw UnsupportedOperationException(AddTicketPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToLotteryAdd) return false
      if (addPayload != other.addPayload) return false
      return true
    }

    override fun hashCode(): Int {
      // With a single argument, the hash is simply the payload's own hash.
      var result = addPayload.hashCode()
      return result
    }

    override fun toString(): String = "ActionToLotteryAdd(addPayload=${addPayload})"
  }

  private class ActionToLotteryFilter(
    private val filterPayload: FilterTicketsPayload,
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToLotteryFilter

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // As with the add payload, the filter payload is bundled whole with its useCaseKey under
        // "filterPayload".
        if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
          result.putParcelable("filterPayload", this.filterPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
          result.putSerializable("filterPayload", this.filterPayload as Serializable)
        } else {
          throw UnsupportedOperationException(FilterTicketsPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToLotteryFilter) return false
      if (filterPayload != other.filterPayload) return false
      return true
    }

    override fun hashCode(): Int {
      var result = filterPayload.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionToLotteryFilter(filterPayload=${filterPayload})"
  }

  public companion object Factory {
    /**
     * Each entry point wraps its arguments in the matching private class and returns it as plain
     * NavDirections.
     */
    public fun toBet(ticketFlow: TicketFlow, ticket: Ticket): NavDirections = ActionToBet(ticketFlow,
        ticket)

    public fun toLotteryAdd(addPayload: AddTicketPayload): NavDirections =
        ActionToLotteryAdd(addPayload)

    public fun toLotteryFilter(filterPayload: FilterTicketsPayload): NavDirections =
        ActionToLotteryFilter(filterPayload)

    /**
     * No arguments are needed, so ActionOnlyNavDirections supplies the id and an empty arguments
     * bundle.
     */
    public fun toSubscriptionsRoot(): NavDirections =
        ActionOnlyNavDirections(ViewIds.actionToSubscriptionsRoot)
  }
}
