package cz.garrimex.loterie.lotteries.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import app.di4.IdResources
import app.di4.NavigationActions

/**
 * Holds the actions the redirection fragment uses to leave for a lottery-specific screen.
 */
abstract class MelleDorLinkDirections private constructor() {
    /**
     * Factory of generated actions.
     */
    companion object {
        fun actionToMelleDor(
            lotteryDeepLink: String
        ): NavDirections = ActionToMelleDor(
            lotteryDeepLink = lotteryDeepLink
        )

        /**
         * The redirection fragment calls this without an argument, so null is what reaches the
         * delegate: Power Spin's global action, which the lobby also opens with null.
         */
        fun actionToDeepLinkOrDefault(
            deepLink: String? = null
        ): NavDirections =
            NavigationActions.braraRex(deepLink)

        fun actionToLotteryOverview(): NavDirections =
            NavigationActions.lotteryOverview()
        fun actionToLotteryResults(): NavDirections =
            NavigationActions.lotteryResults()
    }

    private data class ActionToMelleDor(
        val lotteryDeepLink: String
    ) : NavDirections {
        override val actionId: Int = IdResources.actionToMelleDor
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key matches the lotteryDeepLink argument, so the target receives the
                // original string.
                result.putString("lotteryDeepLink", lotteryDeepLink)
                return result
        }
    }
}
