/*
 * Holds one required, non-null text argument that can be rebuilt from either a Bundle or a
 * SavedStateHandle. Both factories throw IllegalArgumentException when the key is absent or when
 * it is present with a null value.
 */
package app.cyvedex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CyveDexFragmentArgs(
    val text: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CyveDexFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // the bundle.
            bundle.classLoader = CyveDexFragmentArgs::class.java.classLoader
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                // A key stored with a null value still passes containsKey, so null has to be
                // checked separately.
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return CyveDexFragmentArgs(__text)
        }

        /**
         * Makes the same checks as fromBundle, for arguments that arrive through a
         * SavedStateHandle, as in CyveDexViewModel.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CyveDexFragmentArgs {
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return CyveDexFragmentArgs(__text)
        }
    }
}
