/*
 * Holds the optional betId navigation argument, read from either a Bundle or a SavedStateHandle;
 * in both cases a missing key gives null.
 */
package cz.garrimex.loterie.brararex

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class BraraRexFragmentArgs(
    public val betId: String?,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): BraraRexFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.setClassLoader(BraraRexFragmentArgs::class.java.classLoader)
            val __betId : String?
            if (bundle.containsKey("betId")) {
                __betId = bundle.getString("betId")
            } else {
                __betId = null
            }
            return BraraRexFragmentArgs(__betId)
        }

        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BraraRexFragmentArgs {
            val __betId : String?
            if (savedStateHandle.contains("betId")) {
                // A present key holding a non-String value would fail at this typed read.
                __betId = savedStateHandle["betId"]
            } else {
                __betId = null
            }
            return BraraRexFragmentArgs(__betId)
        }
    }
}
