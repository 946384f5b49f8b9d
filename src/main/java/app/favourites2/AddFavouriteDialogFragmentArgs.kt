/*
 * Carries the add-favourite dialog's single ticketName argument and rebuilds it from either a
 * Bundle or a SavedStateHandle. Both factories require the key to be present and throw
 * IllegalArgumentException when it is absent.
 */
package app.favourites2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddFavouriteDialogFragmentArgs(
    val ticketName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): AddFavouriteDialogFragmentArgs {
            bundle.classLoader = AddFavouriteDialogFragmentArgs::class.java.classLoader
            val __ticketName : String?
            if (bundle.containsKey("ticketName")) {
                __ticketName = bundle.getString("ticketName")
            } else {
                throw IllegalArgumentException("Required argument \"ticketName\" is missing and does not have an android:defaultValue")
            }
            return AddFavouriteDialogFragmentArgs(ticketName = __ticketName)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddFavouriteDialogFragmentArgs {
            val __ticketName : String?
            if (savedStateHandle.contains("ticketName")) {
                __ticketName = savedStateHandle["ticketName"]
            } else {
                throw IllegalArgumentException("Required argument \"ticketName\" is missing and does not have an android:defaultValue")
            }
            return AddFavouriteDialogFragmentArgs(ticketName = __ticketName)
        }
    }
}
