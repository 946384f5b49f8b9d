/*
 * Reads a lottery deep link from the navigation arguments, maps it to a LotteryTag and leaves this
 * screen at once for the matching destination. An UNKNOWN tag only pops the back stack; three tags
 * go to fixed actions, and any other tag opens MelleDor with the original deep link. Each forward
 * navigation removes this fragment from the back stack, so Back skips it.
 */
package cz.garrimex.loterie.lotteries.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag
import app.defaults.navigateToDirections
import app.defaults.popBackStackSafely
import app.detail.MelleDorRedirectionFragmentArgs
import app.lottery.util2.getTagForKey
import app.di4.IdResources

/**
 * Redirection fragment to another screen by lottery deep link.
 */
class MelleDorRedirectionFragment : MelleDorRedirectionFragmentBase() {
    /**
     * navArgs reads the arguments Bundle lazily, on first use inside onViewCreated.
     */
    private val detailViewModel by navArgs<MelleDorRedirectionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setPopUpTo with inclusive true pops up to and including this fragment's destination
        // before navigating, so the redirection screen does not stay on the back stack.
        val navOptions = NavOptions.Builder().setPopUpTo(IdResources.melleDorRedirectionFragment, true).build()
        when (detailViewModel.lotteryDeepLink.getTagForKey()) {
            LotteryTag.UNKNOWN -> {
                findNavController().popBackStackSafely()
            }
            LotteryTag.POWER_SPIN -> {
                findNavController().navigateToDirections(
                    directions = MelleDorLinkDirections.actionToDeepLinkOrDefault(),
                    navOptions = navOptions
                )
            }
            LotteryTag.VSECHNO_NEBO_NIC -> {
                findNavController().navigateToDirections(
                    directions = MelleDorLinkDirections.actionToLotteryResults(),
                    navOptions = navOptions
                )
            }
            LotteryTag.RYCHLE_KACKY -> {
                findNavController().navigateToDirections(
                    directions = MelleDorLinkDirections.actionToLotteryOverview(),
                    navOptions = navOptions
                )
            }
            else -> {
                findNavController().navigateToDirections(
                    directions = MelleDorLinkDirections.actionToMelleDor(detailViewModel.lotteryDeepLink),
                    navOptions = navOptions
                )
            }
        }
    }
}
