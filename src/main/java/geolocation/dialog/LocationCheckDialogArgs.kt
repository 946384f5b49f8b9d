/*
 * Holds the one required navigation argument of the location check dialog and rebuilds it from a
 * Bundle or a SavedStateHandle under the key locationCheckArg. Both factories run the same checks
 * in the same order: a missing key, then an argument type that is neither Parcelable nor
 * Serializable, then a null value. Each of these throws instead of returning.
 */
package geolocation.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.geolocation.dialog.LocationCheckArgument

data class LocationCheckDialogArgs(
    val locationCheckArg: LocationCheckArgument
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocationCheckDialogArgs {
            // Set before reading so the Bundle can unparcel the app's own argument class; without
            // it, unmarshalling a custom Parcelable can fail with ClassNotFoundException.
            bundle.setClassLoader(LocationCheckDialogArgs::class.java.classLoader)
            val __locationCheckArg : LocationCheckArgument?
            if (bundle.containsKey("locationCheckArg")) {
                // Checked on the class, not the value. An enum passes because every Java enum is
                // Serializable, so the enum case in the message needs no separate branch.
                if (Parcelable::class.java.isAssignableFrom(LocationCheckArgument::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(LocationCheckArgument::class.java)) {
                    __locationCheckArg = bundle.get("locationCheckArg") as LocationCheckArgument?
                    if (__locationCheckArg == null) {
                        throw IllegalArgumentException("Argument \"locationCheckArg\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocationCheckArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationCheckArg\" is missing and does not have an android:defaultValue")
            }
            return LocationCheckDialogArgs(__locationCheckArg)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationCheckDialogArgs {
            val __locationCheckArg : LocationCheckArgument?
            if (savedStateHandle.contains("locationCheckArg")) {
                if (Parcelable::class.java.isAssignableFrom(LocationCheckArgument::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(LocationCheckArgument::class.java)) {
                    // contains() is checked first, so a key stored with a null value is told apart
                    // from an absent key and gets the non-null error instead of the
                    // missing-argument one.
                    __locationCheckArg = savedStateHandle.get<LocationCheckArgument?>("locationCheckArg")
                    if (__locationCheckArg == null) {
                        throw IllegalArgumentException("Argument \"locationCheckArg\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LocationCheckArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"locationCheckArg\" is missing and does not have an android:defaultValue")
            }
            return LocationCheckDialogArgs(__locationCheckArg)
        }
    }
}
