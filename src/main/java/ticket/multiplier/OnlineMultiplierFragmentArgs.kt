/*
 * Carries the multiplier screen's one required navigation argument, a TicketFlow, and rebuilds it
 * from either a Bundle or a SavedStateHandle. Both paths check the same cases in order: key
 * absent, type not storable, value null. Each case throws, so a returned instance always holds a
 * non-null flow.
 */
package ticket.multiplier

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable

data class OnlineMultiplierFragmentArgs(
    val ticketFlow: TicketFlow
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineMultiplierFragmentArgs {
            // The bundle needs this class's loader to unparcel a custom TicketFlow value.
            bundle.classLoader = OnlineMultiplierFragmentArgs::class.java.classLoader
            val __ticketFlow : TicketFlow?
            if (bundle.containsKey("ticketFlow")) {
                // A reflection check on the declared type: if TicketFlow is neither Parcelable nor
                // Serializable, it could not have been stored, so the read is refused with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) || Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    __ticketFlow = bundle.get("ticketFlow") as TicketFlow?
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticketFlow == null) {
                    throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            return OnlineMultiplierFragmentArgs(__ticketFlow)
        }

        /**
         * Runs the same checks as fromBundle but reads from the handle, which is how
         * MultiplierViewModel gets the argument. There is no class loader step on this path.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnlineMultiplierFragmentArgs {
            val __ticketFlow : TicketFlow?
            if (savedStateHandle.contains("ticketFlow")) {
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) || Serializable::class.java.isAssignableFrom(TicketFlow::class.java)) {
                    __ticketFlow = savedStateHandle.get<TicketFlow?>("ticketFlow")
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ticketFlow == null) {
                    throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            return OnlineMultiplierFragmentArgs(__ticketFlow)
        }
    }
}
