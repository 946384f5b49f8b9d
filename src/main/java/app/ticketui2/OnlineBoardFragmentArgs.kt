/*
 * Reads the required ticketFlow navigation argument from a Bundle or a SavedStateHandle and wraps
 * it in OnlineBoardFragmentArgs. Both paths run the same checks in the same order: the key must
 * exist, TicketFlow must be Parcelable or Serializable, and the stored value must be non-null.
 * Each failed check throws instead of falling back to a default.
 */
package app.ticketui2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

data class OnlineBoardFragmentArgs(
    val ticketFlow: TicketFlow
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineBoardFragmentArgs {
            // Set before reading so that a Parcelable TicketFlow can be unmarshalled with this
            // app's class loader.
            bundle.classLoader = OnlineBoardFragmentArgs::class.java.classLoader
            val __ticketFlow : TicketFlow
            if (bundle.containsKey("ticketFlow")) {
                // Depends only on the TicketFlow class, not on the stored value, so in a given
                // build it either always passes or always throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    // A key that is present but mapped to null reaches the elvis branch and is
                    // rejected.
                    __ticketFlow = bundle.get("ticketFlow") as TicketFlow? ?:
                            throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            return OnlineBoardFragmentArgs(__ticketFlow)
        }
        
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OnlineBoardFragmentArgs {
            val __ticketFlow : TicketFlow?
            if (savedStateHandle.contains("ticketFlow")) {
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
                        Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    // Reads the value by key, and the null check below turns a stored null into
                    // IllegalArgumentException.
                    __ticketFlow = savedStateHandle["ticketFlow"]
                    if (__ticketFlow == null) {
                        throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            return OnlineBoardFragmentArgs(__ticketFlow)
        }
    }
}
