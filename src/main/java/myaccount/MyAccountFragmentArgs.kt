/*
 * Holds the account screen's navigation argument and rebuilds it from a Bundle or from a
 * SavedStateHandle. In both paths a missing "deeplink" key gives false.
 */
package myaccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MyAccountFragmentArgs(
    public val deeplink: Boolean
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MyAccountFragmentArgs {
            bundle.classLoader = MyAccountFragmentArgs::class.java.classLoader
            val __deeplink : Boolean
            if (bundle.containsKey("deeplink")) {
               __deeplink = bundle.getBoolean("deeplink")
            } else {
               __deeplink = false
            }
            return MyAccountFragmentArgs(__deeplink)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyAccountFragmentArgs {
            val __deeplink : Boolean?
            if (savedStateHandle.contains("deeplink")) {
               __deeplink = savedStateHandle["deeplink"]
               // A key that is present but holds null is rejected with an exception, unlike a
               // missing key, which falls back to false.
               if (__deeplink == null) {
                   throw IllegalArgumentException("Argument \"deeplink\" of type boolean does not support null values")
               }
            } else {
               __deeplink = false
            }
            return MyAccountFragmentArgs(__deeplink)
        }
    }
}
