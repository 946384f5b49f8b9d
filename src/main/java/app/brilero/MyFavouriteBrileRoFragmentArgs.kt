/*
 * Rebuilds navigation arguments from a Bundle and requires both ticketFlow and groupName to be
 * present and non-null. A missing key and a null value each throw IllegalArgumentException, with a
 * different message for each case.
 */
package app.brilero

import android.os.Bundle
import android.os.Parcelable
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.io.Serializable
import androidx.navigation.NavArgs

data class MyFavouriteBrileRoFragmentArgs (
    val ticketFlow: TicketFlow,
    val groupName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyFavouriteBrileRoFragmentArgs {
            // Set before any value is read, so the Parcelable or Serializable TicketFlow is loaded
            // with this class's class loader.
            bundle.classLoader = MyFavouriteBrileRoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("ticketFlow")) {
                throw IllegalArgumentException("Required argument \"ticketFlow\" is missing and does not have an android:defaultValue")
            }
            // This checks the type, not the stored value: it throws UnsupportedOperationException
            // when TicketFlow is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(TicketFlow::class.java) &&
                !Serializable::class.java.isAssignableFrom(TicketFlow::class.java)
            ) {
                throw UnsupportedOperationException(TicketFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val ticketFlow = bundle["ticketFlow"] as TicketFlow?
                ?: throw IllegalArgumentException("Argument \"ticketFlow\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("groupName")) {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            // A key that exists but maps to null passes the containsKey check above and fails here
            // instead.
            val groupName = bundle.getString("groupName")
                ?: throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")

            return MyFavouriteBrileRoFragmentArgs(ticketFlow, groupName)
        }
    }
}
