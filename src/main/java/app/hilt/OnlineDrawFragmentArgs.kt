/*
 * Holds the single required ticketFlow navigation argument and rebuilds it from either a Bundle or
 * a SavedStateHandle. Both factories read the key "ticketFlow", require TicketFlow to be
 * Parcelable or Serializable, and reject a missing or null value with IllegalArgumentException.
 */
package app.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class OnlineDrawFragmentArgs(
    val ticketFlow: TicketFlow
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineDrawFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel TicketFlow with
            // this class's loader rather than the bundle's default one.
            bundle.classLoader = OnlineDrawFragmentArgs::class.java.getClassLoader()
            val ticketFlow: TicketFlow?
            if (bundle.containsKey("ticketFlow")) {
                // The type check runs only after the key is found, so a missing key is reported as
                // missing and not as an unsupported type.
                if (Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) ||
                    Serializable::class.java.isAssignableFrom(TicketFlow::class.java)
                ) {
                    // bundle.get is untyped, so this cast gives null for a stored null and throws
                    // ClassCastException for a value of any other type.
                    ticketFlow = bundle.get("ticketFlow") as TicketFlow?
                } else {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (ticketFlow == null) {
                    throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            return OnlineDrawFragmentArgs(ticketFlow = ticketFlow)
        }

        /**
         * OnlineDrawStateViewModel calls this from its constructor, so any exception thrown here
         * stops that view model from being created.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnlineDrawFragmentArgs {
            if (!savedStateHandle.contains("ticketFlow")) {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TicketFlow::class.java)
                ) {
                    throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val ticketFlow =
                    savedStateHandle.get<TicketFlow>("ticketFlow")
                if (ticketFlow == null) {
                    throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value")
                } else {
                    return OnlineDrawFragmentArgs(ticketFlow = ticketFlow)
                }
            }
        }
    }
}
