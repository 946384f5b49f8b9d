/*
 * Holds the draw-check dialog's single navigation argument, a required non-null BetDrawResults,
 * and rebuilds it from either a Bundle or a SavedStateHandle. Both paths run the same checks in
 * the same order: the key must exist, the type must be Parcelable or Serializable, and the stored
 * value must not be null. Each failed check throws.
 */
package app.drawcheck

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.weltator.model.BetDrawResults
import java.io.Serializable

data class VNNDrawCheckDialogArgs(
    val result: BetDrawResults
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VNNDrawCheckDialogArgs {
            // The bundle's class loader is set before reading, so that the stored object's class
            // can be resolved when it is unpacked.
            bundle.classLoader = VNNDrawCheckDialogArgs::class.java.classLoader
            val __result : BetDrawResults?
            if (bundle.containsKey("result")) {
                if (Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java) ||
                        Serializable::class.java.isAssignableFrom(BetDrawResults::class.java)) {
                    // The cast succeeds only when the stored value is a BetDrawResults or null,
                    // and a value of any other type throws ClassCastException here.
                    __result = bundle.get("result") as BetDrawResults?
                } else {
                    throw UnsupportedOperationException(BetDrawResults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__result == null) {
                    throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This argument has no default, so a missing key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return VNNDrawCheckDialogArgs(__result)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VNNDrawCheckDialogArgs {
            val __result : BetDrawResults?
            if (savedStateHandle.contains("result")) {
                if (Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java) ||
                        Serializable::class.java.isAssignableFrom(BetDrawResults::class.java)) {
                    // Unlike fromBundle, this path sets no class loader and reads the stored
                    // object typed as BetDrawResults or null.
                    __result = savedStateHandle.get<BetDrawResults?>("result")
                } else {
                    throw UnsupportedOperationException(BetDrawResults::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__result == null) {
                    throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return VNNDrawCheckDialogArgs(__result)
        }
    }
}
