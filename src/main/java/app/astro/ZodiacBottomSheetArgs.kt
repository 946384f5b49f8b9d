/*
 * Reads the zodiac sheet's StakeAndDuration argument out of a navigation Bundle and wraps it in
 * ZodiacBottomSheetArgs, failing fast on any absent or unusable value.
 */
package app.astro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration

import java.io.Serializable

data class ZodiacBottomSheetArgs(
    val stakeAndDuration: StakeAndDuration,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZodiacBottomSheetArgs {
            // Lets a Parcelable stored in the Bundle resolve its class through this app's loader
            // when it is unpacked.
            bundle.setClassLoader(ZodiacBottomSheetArgs::class.java.classLoader)
            val __stakeAndDuration : StakeAndDuration?
            if (bundle.containsKey("stakeAndDuration")) {
                // Only Parcelable or Serializable types can be taken from the Bundle here; any
                // other class throws UnsupportedOperationException before a read is attempted.
                if (Parcelable::class.java.isAssignableFrom(StakeAndDuration::class.java) ||
                            Serializable::class.java.isAssignableFrom(StakeAndDuration::class.java)) {
                    __stakeAndDuration = bundle.get("stakeAndDuration") as StakeAndDuration?
                } else {
                    throw UnsupportedOperationException(StakeAndDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey alone does not rule out a stored null, so this second check keeps
                // the non-null property honest.
                if (__stakeAndDuration == null) {
                    throw IllegalArgumentException("Argument \"stakeAndDuration\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"stakeAndDuration\" is missing and does not have an android:defaultValue")
            }
            return ZodiacBottomSheetArgs(__stakeAndDuration)
        }
    }
}
