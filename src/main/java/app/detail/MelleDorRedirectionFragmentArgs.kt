/*
 * Parses the required lotteryDeepLink argument from a Bundle for the redirection destination. Only
 * a Bundle reader is offered, with no SavedStateHandle variant.
 */
package app.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Unlike MelleDorFragmentArgs, lotteryDeepLink has no default here. A missing key or a null
 * value both throw IllegalArgumentException.
 */
data class MelleDorRedirectionFragmentArgs(
    val lotteryDeepLink: String
) : NavArgs {
    @Suppress("unused")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelleDorRedirectionFragmentArgs {
            return bundle.apply {
                // The class loader is set before any read so that the Bundle unparcels with this
                // module's classes.
                classLoader = MelleDorRedirectionFragmentArgs::class.java.classLoader
            }.run {
                // A Bundle with lotteryDeepLink = "keno" yields that string unchanged, with no
                // check against known lottery names.
                MelleDorRedirectionFragmentArgs(
                    if (containsKey("lotteryDeepLink")) {
                        getString("lotteryDeepLink") ?: throw IllegalArgumentException("Argument \"lotteryDeepLink\" is marked as non-null but was passed a null value.")
                    } else { throw IllegalArgumentException("Required argument \"lotteryDeepLink\" is missing and does not have an android:defaultValue") }
                )
            }
        }
    }
}
