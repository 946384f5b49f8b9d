/*
 * Holds the rating dialog's one navigation argument, a required non-null id string, and rebuilds
 * it from a Bundle.
 */
package rating

import android.os.Bundle
import androidx.navigation.NavArgs

data class RatingDialogArgs(
    val id: String
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingDialogArgs {
            bundle.classLoader = RatingDialogArgs::class.java.classLoader
            // A missing key and a present but null value both throw IllegalArgumentException, so a
            // returned instance always carries a non-null id.
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RatingDialogArgs(__id)
        }
    }
}
