/*
 * Builds the optional ticket navigation argument from either a Bundle or a SavedStateHandle. Both
 * factories give a null ticket when the "ticket" key is absent, and both throw
 * UnsupportedOperationException when Ticket is neither Parcelable nor Serializable. The result is
 * a data class, so two args with equal tickets compare equal.
 */
package app.lottery

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.Ticket
import java.io.Serializable

data class TicketFragmentArgs(val ticket: Ticket?) : NavArgs {

  override fun toString(): String = "WeltaTorFragmentArgs(ticket=$ticket)"

  companion object Factory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TicketFragmentArgs {
      // The bundle's class loader is set so that a stored Ticket can be rebuilt with a loader that
      // knows this class.
      bundle.classLoader = TicketFragmentArgs::class.java.classLoader
      val ticket : Ticket?
      if (bundle.containsKey("ticket")) {
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          // A key that is present but holds null still yields a null ticket; a value of another
          // type fails the cast with ClassCastException.
          ticket = bundle.get("ticket") as Ticket?
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        ticket = null
      }
      return TicketFragmentArgs(ticket)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TicketFragmentArgs {
      val ticket : Ticket?
      if (savedStateHandle.contains("ticket")) {
        if (Parcelable::class.java.isAssignableFrom(Ticket::class.java) ||
            Serializable::class.java.isAssignableFrom(Ticket::class.java)) {
          // The handle is read without setting a class loader; a present key holding null also
          // gives a null ticket.
          ticket = savedStateHandle.get<Ticket>("ticket")
        } else {
          throw UnsupportedOperationException(Ticket::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        ticket = null
      }
      return TicketFragmentArgs(ticket)
    }
  }
}
