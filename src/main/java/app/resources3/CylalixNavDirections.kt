/*
 * Builds NavDirections for six navigation actions, each pairing an id from ViewIds with one flow
 * argument packed into a Bundle. Callers go through the Factory companion, because the action
 * classes are private. Five actions carry a CylalixFlow under "flow", while toBoard carries a
 * TicketFlow under "ticketFlow", and the receiving side must read the same key. Every read of
 * arguments builds a fresh Bundle.
 */
package app.resources3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

/**
 * The private constructor plus abstract means no instance is ever made; the class only groups the
 * actions and Factory.
 */
abstract class CylalixNavDirections private constructor() {

  /**
   * Equality and hashCode depend only on flow, because actionId is declared in the body and not in
   * the constructor.
   */
  private data class ActionToTypeAndShare(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToTypeAndShare

    override val arguments: Bundle
      get() {
        // Built anew on each access, so a caller changing the returned Bundle does not affect
        // later reads.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          // Thrown when arguments is read, not when the action is created; the test depends only
          // on the class, so it always or never fires.
          throw UnsupportedOperationException(CylalixFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing as ActionToTypeAndShare under the key "flow", with a different action id.
   */
  private data class ActionToSyndicateSize(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToSyndicateSize

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same "flow" packing, used for the overview action.
   */
  private data class ActionToOverview(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToOverview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The only action taking a TicketFlow, stored under "ticketFlow" instead of "flow".
   */
  private data class ActionToBoard(
    val ticketFlow: TicketFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToBoard

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          // The key differs from the other actions, so the destination must read "ticketFlow".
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
   * Same "flow" packing, used for the draw type action.
   */
  private data class ActionToDrawType(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToDrawType

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same "flow" packing, used for the boards action.
   */
  private data class ActionToBoards(
    val flow: CylalixFlow
  ) : NavDirections {
    override val actionId: Int = ViewIds.actionToBoards

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putParcelable("flow", this.flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
          result.putSerializable("flow", this.flow as Serializable)
        } else {
          throw UnsupportedOperationException(CylalixFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each builder returns the NavDirections interface, so callers never see the private action
   * classes.
   */
  companion object Factory {
    fun toSyndicateSize(flow: CylalixFlow): NavDirections = ActionToSyndicateSize(flow)

    fun toTypeAndShare(flow: CylalixFlow): NavDirections = ActionToTypeAndShare(flow)

    /**
     * The only builder whose argument is a TicketFlow rather than a CylalixFlow.
     */
    fun toBoard(ticketFlow: TicketFlow): NavDirections = ActionToBoard(ticketFlow)

    fun toOverview(flow: CylalixFlow): NavDirections = ActionToOverview(flow)

    fun toDrawType(flow: CylalixFlow): NavDirections = ActionToDrawType(flow)

    fun toBoards(flow: CylalixFlow): NavDirections = ActionToBoards(flow)
  }
}
