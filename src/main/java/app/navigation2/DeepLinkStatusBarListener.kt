/*
 * Sets the status bar icon appearance on every navigation destination change. The optional
 * "lotteryDeepLink" string argument is turned into a LotteryTag by getTagForKey, and that tag
 * picks the branch. The eleven listed tags turn the light status bar appearance off. Any other tag
 * turns it on. With no tag, it is on only for destinations that
 * MainNavigation.blueToolbarDestinations() contains.
 */
package app.navigation2

import androidx.core.view.WindowInsetsControllerCompat
import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.navigation.MainNavigation
import cz.garrimex.loterie.lottery.LotteryTag
import app.lottery.util2.getTagForKey

class DeepLinkStatusBarListener(
    activity: Activity,
) : NavController.OnDestinationChangedListener {

    private val window = activity.window
    /**
     * Built once from the activity's window and decor view, and reused by every callback.
     */
    private val windowInsetsHelper = WindowInsetsControllerCompat(window, window.decorView)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A null bundle and a missing key both give null, so lotteryTag is then null as well.
        val deepLinkArgument = arguments?.getString("lotteryDeepLink")

        when (val lotteryTag = deepLinkArgument?.let { it.getTagForKey() }) {
            LotteryTag.SPORTKA,
            LotteryTag.RYCHLA_6,
            LotteryTag.VSECHNO_NEBO_NIC,
            LotteryTag.KENO,
            LotteryTag.LANNORIA,
            LotteryTag.RYCHLE_KACKY,
            LotteryTag.STASTNE_DATUM,
            LotteryTag.KASICKA,
            LotteryTag.EUROMILIONY,
            LotteryTag.STASTNYCH_10,
            LotteryTag.EUROJACKPOT -> {
                windowInsetsHelper.setAppearanceLightStatusBars(false)
            }
            else -> {
                // Any other lottery tag, or a blue toolbar destination when no tag is given
                windowInsetsHelper.setAppearanceLightStatusBars(
                    lotteryTag != null || MainNavigation.blueToolbarDestinations().contains(destination.id)
                )
            }
        }
    }
}
