/*
 * Rebuilds the sheet's one required StakeAndDuration argument from a navigation Bundle, throwing
 * instead of returning when the key is missing, null or of a type a Bundle cannot hold.
 */
package app.astro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

import java.io.Serializable

data class AstroClockBottomSheetArgs(
    val stakeAndDuration: StakeAndDuration,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AstroClockBottomSheetArgs {
            // Set before reading so that a parcelled StakeAndDuration can be unmarshalled with
            // this app's class loader rather than the Bundle's default one.
            bundle.setClassLoader(AstroClockBottomSheetArgs::class.java.classLoader)
            val __stakeAndDuration : StakeAndDuration?
            if (bundle.containsKey("stakeAndDuration")) {
                // The check is on the declared class, not the stored value: if StakeAndDuration
                // implements either interface, the raw entry is fetched and cast, so an entry of
                // some other type fails at the cast.
                if (Parcelable::class.java.isAssignableFrom(StakeAndDuration::class.java) ||
                            Serializable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
                    __stakeAndDuration = bundle.get("stakeAndDuration") as StakeAndDuration?
                } else {
                    throw UnsupportedOperationException(StakeAndDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected as well, because the
                // property is non-null.
                if (__stakeAndDuration == null) {
                    throw IllegalArgumentException("Argument \"stakeAndDuration\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stakeAndDuration\" is missing and does not have an android:defaultValue")
            }
            return AstroClockBottomSheetArgs(__stakeAndDuration)
        }
    }
}
