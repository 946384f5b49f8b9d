/*
 * Reads the single required "text" argument from either a Bundle or a SavedStateHandle under the
 * same rule. A missing key and a present null value both throw IllegalArgumentException, so any
 * instance that gets built holds non-null text.
 */
package app.softinfo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SoftInfoFragmentArgs(
    val text: String
) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SoftInfoFragmentArgs {
            // Only the Bundle path sets a class loader, because the SavedStateHandle path never
            // reads from a Bundle.
            bundle.classLoader = SoftInfoFragmentArgs::class.java.classLoader
            val __text : String?
            if (bundle.containsKey("text")) {
                // getString gives null for a non-String value too, so that case is reported with
                // the same null-value message.
                __text = bundle.getString("text")
                if(__text == null)
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, __text is smart-cast to String, which lets it fill the
            // non-null constructor parameter.
            return SoftInfoFragmentArgs(__text)
        }

        fun fromSavedState(savedStateHandle: SavedStateHandle): SoftInfoFragmentArgs {
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if(__text == null)
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return SoftInfoFragmentArgs(__text)
        }
    }
}
