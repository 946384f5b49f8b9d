/*
 * Rebuilds the rating dialog's navigation argument from a Bundle. The Bundle must hold a non-null
 * ReviewDialogPosition under the key "dialogPosition". fromBundle throws instead of falling back
 * to a default when the key is missing, the value is null, or the type cannot be stored in a
 * Bundle.
 */
package app.rating

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import java.io.Serializable

data class GooglePlayRatingDialogArgs(
    val dialogPosition: ReviewDialogPosition
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GooglePlayRatingDialogArgs {
            // Uses this class's loader so the stored Parcelable or Serializable value can be
            // unmarshalled into a ReviewDialogPosition.
            bundle.classLoader = GooglePlayRatingDialogArgs::class.java.classLoader
            return when {
                bundle.containsKey("dialogPosition") -> {
                    val dialogPosition: ReviewDialogPosition?
                    if (Parcelable::class.java.isAssignableFrom(ReviewDialogPosition::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReviewDialogPosition::class.java)
                    ) {
                        // The cast is to a nullable type, so a stored null passes through here and
                        // is rejected by the check below.
                        dialogPosition = bundle.get("dialogPosition") as ReviewDialogPosition?
                    } else {
                        // The check depends only on the class, so for a given build it either
                        // always throws or never does.
                        throw UnsupportedOperationException(
                            ReviewDialogPosition::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    if (dialogPosition == null) {
                        throw IllegalArgumentException("Argument \"dialogPosition\" is marked as non-null but was passed a null value.")
                    }
                    GooglePlayRatingDialogArgs(dialogPosition)
                }
                else -> throw IllegalArgumentException("Required argument \"dialogPosition\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
