/*
 * Reads the required filterPayload navigation argument from either a Bundle or a SavedStateHandle
 * and wraps it in an args object. Both readers run the same checks in the same order: the key must
 * be present, the payload class must be Parcelable or Serializable, and the stored value must not
 * be null. Any failed check throws instead of falling back to a default, so a returned instance
 * always holds a non-null payload.
 */
package app.filter.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import java.io.Serializable

data class FilterBottomSheetDialogFragmentArgs(
    val filterPayload: FilterTicketsPayload
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterBottomSheetDialogFragmentArgs {
            // Pointing the bundle at this class's loader lets it unparcel custom classes such as
            // the payload.
            bundle.classLoader = FilterBottomSheetDialogFragmentArgs::class.java.classLoader
            val __filterPayload : FilterTicketsPayload?
            if (bundle.containsKey("filterPayload")) {
                // The check looks at the declared payload class, not the stored value, so it
                // passes or fails the same way on every call.
                if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    __filterPayload = bundle.get("filterPayload") as FilterTicketsPayload?
                } else {
                    throw UnsupportedOperationException(
                        FilterTicketsPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected as well, since the field is
                // non-null.
                if (__filterPayload == null) {
                    throw IllegalArgumentException("Argument \"filterPayload\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterPayload\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return FilterBottomSheetDialogFragmentArgs(__filterPayload)
        }

        /**
         * Runs the same checks as fromBundle without setting a class loader; the view model reads
         * its payload through this path.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            FilterBottomSheetDialogFragmentArgs {
            val __filterPayload : FilterTicketsPayload?
            if (savedStateHandle.contains("filterPayload")) {
                if (Parcelable::class.java.isAssignableFrom(FilterTicketsPayload::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterTicketsPayload::class.java)) {
                    __filterPayload = savedStateHandle.get<FilterTicketsPayload?>("filterPayload")
                } else {
                    throw UnsupportedOperationException(
                        FilterTicketsPayload::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterPayload == null) {
                    throw IllegalArgumentException("Argument \"filterPayload\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterPayload\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return FilterBottomSheetDialogFragmentArgs(__filterPayload)
        }
    }
}
