/*
 * Holds the lotteryDeepLink navigation argument and rebuilds it from a Bundle or a
 * SavedStateHandle. Both readers fall back to "sportka" when the key is absent, but throw
 * IllegalArgumentException when the key is present with a null value.
 */
package app.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MelleDorFragmentArgs(
    val lotteryDeepLink: String
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelleDorFragmentArgs {
            return bundle.apply {
                // Setting the class loader lets the Bundle unparcel its contents using this
                // module's classes before any key is read.
                classLoader = MelleDorFragmentArgs::class.java.classLoader
            }.run {
                MelleDorFragmentArgs(
                    if (containsKey("lotteryDeepLink")) {
                        // containsKey separates an absent key, which gets the default, from an
                        // explicit null, which is rejected here.
                        getString("lotteryDeepLink") ?: throw IllegalArgumentException("Argument \"lotteryDeepLink\" is marked as non-null but was passed a null value.")
                    } else { "sportka" }
                )
            }
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MelleDorFragmentArgs {
            return with(savedStateHandle) {
                // The same rule applies as in fromBundle: an empty handle yields lotteryDeepLink =
                // "sportka".
                MelleDorFragmentArgs(
                    if (contains("lotteryDeepLink")) { get<String>("lotteryDeepLink") ?: throw IllegalArgumentException("Argument \"lotteryDeepLink\" is marked as non-null but was passed a null value") } else { "sportka" }
                )
            }
        }
    }
}
