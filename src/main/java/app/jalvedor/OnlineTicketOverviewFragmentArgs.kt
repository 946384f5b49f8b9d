/*
 * Rebuilds the single required navigation argument, a TicketFlow, from either a Bundle or a
 * SavedStateHandle. Both factories run the same steps: confirm the key exists, check at runtime
 * that TicketFlow is Parcelable or Serializable, read the value, and reject null. A returned
 * instance therefore always holds a non-null flow.
 */
package app.jalvedor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

data class OnlineTicketOverviewFragmentArgs(
  val ticketFlow: TicketFlow,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OnlineTicketOverviewFragmentArgs {
      // Points the bundle at this class's loader so that a parcelled TicketFlow can be
      // unmarshalled with the app's own classes.
      bundle.classLoader = OnlineTicketOverviewFragmentArgs::class.java.classLoader
      val __ticketFlow : TicketFlow?
      if (bundle.containsKey("ticketFlow")) {
        // If the type is neither Parcelable nor Serializable, this fails with
        // UnsupportedOperationException before any value is read.
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          __ticketFlow = bundle.get("ticketFlow") as TicketFlow?
        } else {
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ticketFlow == null) {
          throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an IllegalArgumentException, just as a
        // key mapped to null is.
        throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
      }
      return OnlineTicketOverviewFragmentArgs(__ticketFlow)
    }

    /**
     * Runs the same checks as fromBundle but reads from saved state and leaves class loaders
     * unchanged.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OnlineTicketOverviewFragmentArgs {
      val __ticketFlow : TicketFlow?
      if (savedStateHandle.contains("ticketFlow")) {
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          __ticketFlow = savedStateHandle.get<TicketFlow>("ticketFlow")
        } else {
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__ticketFlow == null) {
          throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
      }
      return OnlineTicketOverviewFragmentArgs(__ticketFlow)
    }
  }
}
