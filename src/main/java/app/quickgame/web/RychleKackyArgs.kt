/*
 * Reads the optional stakeAndDuration navigation argument out of a Bundle into a NavArgs data
 * class, giving null when the key is absent.
 */
package app.quickgame.web

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.rychlekacky.model.StakeAndDuration
import java.io.Serializable

data class RychleKackyFragmentArgs(val stakeAndDuration: StakeAndDuration?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RychleKackyFragmentArgs {
            // The bundle's class loader is set before reading so that it can unpack the stored
            // StakeAndDuration object.
            bundle.classLoader = RychleKackyFragmentArgs::class.java.classLoader
            val __stakeAndDuration : StakeAndDuration?
            if (bundle.containsKey("stakeAndDuration")) {
                // The check is on the class, not the value, so it fails the same way for every
                // bundle that has the key: UnsupportedOperationException unless the type is
                // Parcelable or Serializable.
                if (Parcelable::class.java.isAssignableFrom(StakeAndDuration::class.java) ||
                        Serializable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
                    // A key stored with a null value also yields null.
                    __stakeAndDuration = bundle.get("stakeAndDuration") as StakeAndDuration?
                } else {
                    throw UnsupportedOperationException(StakeAndDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __stakeAndDuration = null
            }
            return RychleKackyFragmentArgs(__stakeAndDuration)
        }
    }
}
