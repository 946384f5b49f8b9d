/*
 * Builds the navigation directions for the ticket flow screens. Companion factory functions wrap a
 * TicketFlow, plus a group name for the favourite detail, in private NavDirections data classes.
 * Each of these pairs a fixed action id with an arguments Bundle built from its fields. build does
 * not use these classes; it hands off to MelleDorDirections.actionToOnlineBoard with two null
 * arguments. Every arguments getter stores the flow as Parcelable if TicketFlow implements it,
 * otherwise as Serializable, and throws if it implements neither.
 */
package app.navigation3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.lotteries.detail.MelleDorDirections
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace; callers only use the companion
 * functions.
 */
public class TicketFlowDirections private constructor() {
  public companion object {
    /**
     * Only this action carries a second argument, groupName, besides the flow.
     */
    public fun toFavouriteDetail(ticketFlow: TicketFlow, groupName: String): NavDirections =
        ActionToFavouriteDetail(ticketFlow, groupName)

    public fun toMultiplier(ticketFlow: TicketFlow): NavDirections = ActionToMultiplier(ticketFlow)

    public fun toOnlineBoard(ticketFlow: TicketFlow): NavDirections = ActionToOnlineBoard(ticketFlow)

    public fun toOnlineDraw(ticketFlow: TicketFlow): NavDirections = ActionToOnlineDraw(ticketFlow)

    public fun toOnlineTicketOverview(ticketFlow: TicketFlow): NavDirections =
        ActionToOnlineTicketOverview(ticketFlow)

    /** A new flow's start: the online flow's redirection, which goes on to the step the flow names. */
    public fun build(ticketFlow: TicketFlow): NavDirections =
        MelleDorDirections.actionToOnlineBoard(ticketFlow, null, null)
  }

  /**
   * As a data class, two instances with equal ticketFlow and groupName compare equal, and every
   * instance has the same actionId.
   */
  private data class ActionToFavouriteDetail(
    public val ticketFlow: TicketFlow,
    public val groupName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_favouriteDetail

    /**
     * The suppression covers the casts below; each cast runs only after the reflective check shows
     * that TicketFlow's class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // do not carry over to the next read.
        val result = Bundle()
        // The check looks at the declared class TicketFlow, not at the instance, so every instance
        // takes the same branch; Parcelable wins when both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          result.putParcelable("ticketFlow", this.ticketFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          // Java enums implement Serializable, so an enum TicketFlow lands in this branch.
          result.putSerializable("ticketFlow", this.ticketFlow as Serializable)
        } else {
          // This is reached only when TicketFlow implements neither interface, and it throws when
          // arguments is read, not when the direction is created.
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A destination reading these arguments has to use the same key names, ticketFlow and
        // groupName.
        result.putString("groupName", this.groupName)
        return result
      }
  }

  /**
   * This builds its arguments the same way as ActionToFavouriteDetail, but only with the
   * ticketFlow key and the multiplier action id.
   */
  private data class ActionToMultiplier(
    public val ticketFlow: TicketFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_multiplier

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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
        // The Bundle holds exactly one entry, under the key ticketFlow.
        return result
      }
  }

  /**
   * Same pattern for the online board action id; build reaches the online board through
   * MelleDorDirections instead.
   */
  private data class ActionToOnlineBoard(
    public val ticketFlow: TicketFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_online_board

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  /**
   * Same pattern for the online draw action id, with only the ticketFlow key.
   */
  private data class ActionToOnlineDraw(
    public val ticketFlow: TicketFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_online_draw

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  /**
   * Same pattern for the online ticket overview action id, with only the ticketFlow key.
   */
  private data class ActionToOnlineTicketOverview(
    public val ticketFlow: TicketFlow
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_online_ticket_overview

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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
