/*
 * Reads the required ticketFlow argument for the syndicate board screen from either a Bundle or a
 * SavedStateHandle. Both paths apply the same rules: the key must exist, TicketFlow must be
 * Parcelable or Serializable, and the value must not be null. Each failure raises a distinct
 * exception.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class SyndicateBoardFragmentArgs(
  val ticketFlow: TicketFlow
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SyndicateBoardFragmentArgs {
      // Set before reading, so that a parcelled TicketFlow is unpacked with the class loader that
      // loaded these classes rather than the Bundle's default.
      bundle.classLoader = SyndicateBoardFragmentArgs::class.java.classLoader
      val __ticketFlow : TicketFlow?
      if (bundle.containsKey("ticketFlow")) {
        // This tests the TicketFlow class, not the stored value, so for a given build it either
        // always passes or always throws.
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
        throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
      }
      return SyndicateBoardFragmentArgs(__ticketFlow)
    }

    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SyndicateBoardFragmentArgs {
      val __ticketFlow : TicketFlow?
      if (savedStateHandle.contains("ticketFlow")) {
        if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
          __ticketFlow = savedStateHandle.get<TicketFlow?>("ticketFlow")
        } else {
          throw UnsupportedOperationException(TicketFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // callers see which of the two occurred.
        if (__ticketFlow == null) {
          throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
      }
      return SyndicateBoardFragmentArgs(__ticketFlow)
    }
  }
}
