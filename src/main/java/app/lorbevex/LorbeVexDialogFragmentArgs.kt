/*
 * Holds the single required navigation argument, a LorbeVexInfo under the key "bonusDetails", and
 * rebuilds it from either a Bundle or a SavedStateHandle. Both readers run the same checks in the
 * same order: the key must be present, the type must be storable, and the value must be non-null.
 * Each failed check throws; no reader ever falls back to a default.
 */
package app.lorbevex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lobby.news.LorbeVexInfo
import java.io.Serializable

data class LorbeVexDialogFragmentArgs(
	val bonusDetails: LorbeVexInfo
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): LorbeVexDialogFragmentArgs {
			// This class loader lets a Parcelable LorbeVexInfo be unmarshalled from the bundle.
			bundle.classLoader = LorbeVexDialogFragmentArgs::class.java.classLoader
			val __bonusDetails : LorbeVexInfo?
			if (bundle.containsKey("bonusDetails")) {
				// The type check runs on every read. A LorbeVexInfo that is neither Parcelable
				// nor Serializable fails even when the key is present.
				if (Parcelable::class.java.isAssignableFrom(LorbeVexInfo::class.java) ||
						Serializable::class.java.isAssignableFrom(LorbeVexInfo::class.java)) {
					// A value of another type under this key makes the cast throw
					// ClassCastException; a stored null passes the cast and is caught by the check
					// below.
					__bonusDetails = bundle.get("bonusDetails") as LorbeVexInfo?
					if (__bonusDetails == null) {
						throw IllegalArgumentException("Argument \"bonusDetails\" is marked as non-null but was passed a null value.")
					}
				} else {
					throw UnsupportedOperationException(LorbeVexInfo::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"bonusDetails\" is missing and does not have an android:defaultValue")
			}
			// Every path that leaves __bonusDetails null has thrown, so the smart cast lets it
			// reach the non-null constructor parameter.
			return LorbeVexDialogFragmentArgs(__bonusDetails)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LorbeVexDialogFragmentArgs {
			val __bonusDetails : LorbeVexInfo?
			if (savedStateHandle.contains("bonusDetails")) {
				if (Parcelable::class.java.isAssignableFrom(LorbeVexInfo::class.java) ||
						Serializable::class.java.isAssignableFrom(LorbeVexInfo::class.java)) {
					__bonusDetails = savedStateHandle.get<LorbeVexInfo>("bonusDetails")
					if (__bonusDetails == null) {
						throw IllegalArgumentException("Argument \"bonusDetails\" is marked as non-null but was passed a null value")
					}
				} else {
					throw UnsupportedOperationException(LorbeVexInfo::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"bonusDetails\" is missing and does not have an android:defaultValue")
			}
			return LorbeVexDialogFragmentArgs(__bonusDetails)
		}
	}
}
