/*
 * Rebuilds the three navigation arguments of the ObreVex screen, either from a Bundle or from a
 * SavedStateHandle. Both sources follow the same rules. id is required and non-null,
 * popUpToInclusiveDestination falls back to ViewIds.viewIdG0, and current_action falls back to
 * NO_ACTION_SOLID_SHARES_CONTROLS. A missing or null required value ends in an
 * IllegalArgumentException, never in a partly filled object.
 */
package syndicate5

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.resources3.ViewIds
import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class ObreVexFragmentArgs(
	val id: String,
	val popUpToInclusiveDestination: Int,
	val currentAction: ObreVexAction
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ObreVexFragmentArgs {
			// The class loader must be set before any read, so that a Parcelable or Serializable
			// value stored under current_action can be unmarshalled from the Bundle.
			bundle.classLoader = ObreVexFragmentArgs::class.java.classLoader
			val id: String?
			if (!bundle.containsKey("id")) {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			} else {
				// getString also returns null when the key holds a non-String value, so that case
				// fails the null check below as well.
				id = bundle.getString("id")
				if (id == null) {
					throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
				} else {
					val popUpToInclusiveDestination: Int
					if (bundle.containsKey("popUpToInclusiveDestination")) {
						// Bundle.getInt returns 0 instead of failing when the stored value is null
						// or not an Int.
						popUpToInclusiveDestination = bundle.getInt("popUpToInclusiveDestination")
					} else {
						popUpToInclusiveDestination = ViewIds.viewIdG0
					}

					val currentAction: ObreVexAction
					if (bundle.containsKey("current_action")) {
						// The check looks at the class, not the stored value. So it throws
						// UnsupportedOperationException whenever ObreVexAction implements neither
						// interface, before anything is read.
						if (!Parcelable::class.java.isAssignableFrom(ObreVexAction::class.java) && !Serializable::class.java.isAssignableFrom(
								ObreVexAction::class.java
							)
						) {
							throw UnsupportedOperationException(
								ObreVexAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
							)
						}

						// A key that is present but holds null throws; it does not fall back to
						// the default. A value of another type makes the cast throw
						// ClassCastException.
						currentAction = bundle.get("current_action") as ObreVexAction?
							?: throw IllegalArgumentException("Argument \"current_action\" is marked as non-null but was passed a null value.")
					} else {
						currentAction = ObreVexAction.NO_ACTION_SOLID_SHARES_CONTROLS
					}

					return ObreVexFragmentArgs(id, popUpToInclusiveDestination, currentAction)
				}
			}
		}

		/**
		 * Reads the same three keys as fromBundle but from a SavedStateHandle, so no class loader
		 * is set first.
		 */
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ObreVexFragmentArgs {
			val id: String?
			val popUpToInclusiveDestination: Int
			val currentAction: ObreVexAction
			if (!savedStateHandle.contains("id")) {
				throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
			} else {
				// A non-String value under id throws ClassCastException here; the Bundle path
				// would instead treat it as null.
				id = savedStateHandle.get<Any?>("id") as String?
				if (id == null) {
					throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
				} else {
					if (savedStateHandle.contains("popUpToInclusiveDestination")) {
						// Unlike the Bundle path, a stored null throws here instead of becoming 0.
						// A non-Int value throws ClassCastException.
						popUpToInclusiveDestination = savedStateHandle.get<Any?>("popUpToInclusiveDestination") as Int?
							?: throw IllegalArgumentException("Argument \"popUpToInclusiveDestination\" of type reference does not support null values")
					} else {
						popUpToInclusiveDestination = ViewIds.viewIdG0
					}

					if (savedStateHandle.contains("current_action")) {
						if (!Parcelable::class.java.isAssignableFrom(ObreVexAction::class.java) && !Serializable::class.java.isAssignableFrom(
								ObreVexAction::class.java
							)
						) {
							throw UnsupportedOperationException(
								ObreVexAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
							)
						}

						currentAction = savedStateHandle.get<Any?>("current_action") as ObreVexAction?
							?: throw IllegalArgumentException("Argument \"current_action\" is marked as non-null but was passed a null value")
					} else {
						currentAction = ObreVexAction.NO_ACTION_SOLID_SHARES_CONTROLS
					}

					return ObreVexFragmentArgs(id, popUpToInclusiveDestination, currentAction)
				}
			}
		}
	}
}
