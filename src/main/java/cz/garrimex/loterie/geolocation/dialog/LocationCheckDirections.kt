/*
 * Builds the navigation action that opens the location check with a LocationCheckArgument. The
 * private constructor blocks instances, so callers go through the companion factory. Each time the
 * arguments are read, the argument is packed into a new Bundle under one fixed key.
 */
package cz.garrimex.loterie.geolocation.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.geolocation.RatingItem
import java.io.Serializable

abstract class LocationCheckDirections private constructor() {

    companion object {
        fun actionToLocationCheck(locationCheckArg: LocationCheckArgument): NavDirections =
            ActionToLocationCheck(
                locationCheckArg = locationCheckArg,
            )
    }

    private data class ActionToLocationCheck(
        val locationCheckArg: LocationCheckArgument,
    ) : NavDirections {
        /**
         * The action id comes from RatingItem, so the navigation graph must define an action with
         * this id.
         */
        override val actionId: Int = RatingItem.actionToLocationCheck

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a class that implements both interfaces is
                // stored as a Parcelable. The receiving side must read the same "locationCheckArg"
                // key.
                if (Parcelable::class.java.isAssignableFrom(LocationCheckArgument::class.java)) {
                    result.putParcelable("locationCheckArg", this.locationCheckArg as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        LocationCheckArgument::class.java,
                    )
                ) {
                    result.putSerializable("locationCheckArg", this.locationCheckArg as Serializable)
                } else {
                    // If the class implements neither interface, every read of arguments throws,
                    // not just the first.
                    throw UnsupportedOperationException(
                        LocationCheckArgument::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
