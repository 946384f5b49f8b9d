/*
 * Rebuilds the dialog's single required navigation argument, an Update stored under the key
 * "update", from either a Bundle or a SavedStateHandle. Both readers follow the same steps:
 * confirm the key exists, confirm Update is Parcelable or Serializable, read the value, then
 * reject null. A missing key or a null value throws IllegalArgumentException, and an unsupported
 * Update type throws UnsupportedOperationException.
 */
package app.update.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.update.model.Update
import java.io.Serializable

data class UpdateDialogFragmentArgs(
    val update: Update,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateDialogFragmentArgs {
            // The class loader is set before reading so that a Parcelable Update in the bundle can
            // be unmarshalled with this app's classes.
            bundle.classLoader = UpdateDialogFragmentArgs::class.java.classLoader
            val update =
                when {
                    bundle.containsKey("update") -> {
                        // The check inspects the Update class itself rather than the stored value,
                        // so it gives the same outcome on every call.
                        if (Parcelable::class.java.isAssignableFrom(Update::class.java) ||
                            Serializable::class.java.isAssignableFrom(Update::class.java)
                        ) {
                            // If the stored value is of another type, this cast throws
                            // ClassCastException instead of returning null.
                            bundle.get("update") as Update?
                        } else {
                            throw UnsupportedOperationException(
                                Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    }

                    else -> {
                        throw IllegalArgumentException("Required argument \"update\" is missing and does not have an android:defaultValue")
                    }
                }
            // A key that is present but holds null passes the containsKey branch, so null has to
            // be rejected separately here.
            if (update == null) {
                throw IllegalArgumentException("Argument \"update\" is marked as non-null but was passed a null value.")
            }
            return UpdateDialogFragmentArgs(update)
        }

        /**
         * Follows the same steps as fromBundle but reads from a SavedStateHandle, and skips the
         * class loader step.
         */
        fun readFromSavedStateHandle(savedStateHandle: SavedStateHandle): UpdateDialogFragmentArgs {
            val update =
                when {
                    savedStateHandle.contains("update") -> {
                        if (Parcelable::class.java.isAssignableFrom(Update::class.java) ||
                            Serializable::class.java.isAssignableFrom(Update::class.java)
                        ) {
                            savedStateHandle.get<Update>("update")
                        } else {
                            throw UnsupportedOperationException(
                                Update::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                    }

                    else -> {
                        throw IllegalArgumentException("Required argument \"update\" is missing and does not have an android:defaultValue")
                    }
                }
            if (update == null) {
                throw IllegalArgumentException("Argument \"update\" is marked as non-null but was passed a null value")
            }
            return UpdateDialogFragmentArgs(update)
        }
    }
}
