/*
 * Rebuilds the dialog's navigation arguments from either a Bundle or a SavedStateHandle, and both
 * paths require a non-null BetDrawResults under the key "result". The public factories delegate to
 * private parsers. Each parser checks that the key exists, that the type is Parcelable or
 * Serializable, and that the stored value is non-null. It throws IllegalArgumentException or
 * UnsupportedOperationException otherwise.
 */
package drawsummary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.weltator.model.BetDrawResults
import java.io.Serializable

data class WeltaTorDrawSummaryDialogArgs(val result: BetDrawResults) : NavArgs {
    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeltaTorDrawSummaryDialogArgs = parseBundle(bundle)

        @JvmStatic
        fun fromSavedState(savedStateHandle: SavedStateHandle): WeltaTorDrawSummaryDialogArgs = parseSavedState(savedStateHandle)

        private fun parseBundle(bundle: Bundle): WeltaTorDrawSummaryDialogArgs {
            // Set before reading so that a Parcelable stored in the bundle is unpacked with this
            // class's loader.
            bundle.classLoader = WeltaTorDrawSummaryDialogArgs::class.java.classLoader
            val result = if (bundle.containsKey("result")) {
                // Checked reflectively against the class itself, so the outcome never depends on
                // the bundle's contents.
                if (Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java) ||
                    Serializable::class.java.isAssignableFrom(BetDrawResults::class.java)
                ) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than with the messages below.
                    bundle.get("result") as BetDrawResults?
                        ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BetDrawResults::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Thrown only when the key is absent; a key that is present with a null value gets
                // the null message instead.
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return WeltaTorDrawSummaryDialogArgs(result)
        }

        private fun parseSavedState(savedState: SavedStateHandle): WeltaTorDrawSummaryDialogArgs {
            val result = if (savedState.contains("result")) {
                if (Parcelable::class.java.isAssignableFrom(BetDrawResults::class.java) ||
                    Serializable::class.java.isAssignableFrom(BetDrawResults::class.java)
                ) {
                    savedState.get<BetDrawResults>("result")
                        ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(BetDrawResults::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            return WeltaTorDrawSummaryDialogArgs(result)
        }
    }
}
