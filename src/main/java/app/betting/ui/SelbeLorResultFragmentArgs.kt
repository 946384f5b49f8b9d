/*
 * Holds the single required betResult navigation argument and rebuilds it from either a Bundle or
 * a SavedStateHandle. Both factories check the same things in order: the key is present,
 * BetResultArgument is Parcelable or Serializable, and the stored value is non-null. Each failure
 * throws with its own message.
 */
package app.betting.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.selbelor.flow.betresult.BetResultArgument
import java.io.Serializable

data class SelbeLorResultFragmentArgs(
    val betResult: BetResultArgument
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelbeLorResultFragmentArgs {
            bundle.classLoader = SelbeLorResultFragmentArgs::class.java.classLoader
            if (bundle.containsKey("betResult")) {
                // The check tests the declared class, not the stored object, so it gives the same
                // result on every call.
                val value = if (Parcelable::class.java.isAssignableFrom(BetResultArgument::class.java) || Serializable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                    bundle.get("betResult")
                } else {
                    throw UnsupportedOperationException(BetResultArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (value == null) {
                    throw IllegalArgumentException("Argument \"betResult\" is marked as non-null but was passed a null value.")
                }
                // The cast throws ClassCastException if the key holds some other type.
                return SelbeLorResultFragmentArgs(value as BetResultArgument)
            }
            // Reached only when the key is absent; a key that is present but holds null throws
            // above instead.
            throw IllegalArgumentException("Required argument \"betResult\" is missing and does not have an android:defaultValue")
        }

        /**
         * Unlike fromBundle, this sets no class loader and reads through the typed get, so no cast
         * follows.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelbeLorResultFragmentArgs {
            if (savedStateHandle.contains("betResult")) {
                val value = if (Parcelable::class.java.isAssignableFrom(BetResultArgument::class.java) || Serializable::class.java.isAssignableFrom(BetResultArgument::class.java)) {
                    savedStateHandle.get<BetResultArgument>("betResult")
                } else {
                    throw UnsupportedOperationException(BetResultArgument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (value == null) {
                    throw IllegalArgumentException("Argument \"betResult\" is marked as non-null but was passed a null value")
                }
                return SelbeLorResultFragmentArgs(value)
            }
            throw IllegalArgumentException("Required argument \"betResult\" is missing and does not have an android:defaultValue")
        }
    }
}
