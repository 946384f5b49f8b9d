/*
 * Decides per destination whether the toolbar is shown and with which color resource, passing
 * every shown case to ToolbarControl.setToolbarMargins together with the value 255.
 */
package app.navigation2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.destinations.SpecialDestinations
import app.resources3.SyndicateResourceIds
import app.res2.StringIds
import app.di4.IdResources
import app.theme3.tagResId
import app.toolbar.ToolbarControl
import app.defaults.BundleDefaults
import cz.garrimex.loterie.lottery.LotteryTag
import tutorial.Codes

class ToolbarColorListener(
    private val colorController: ToolbarControl
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return
        when (destination.id) {
            // Checked first, so idY0 keeps the toolbar as the previous destination left it, even
            // if the id also appears in a later branch.
            IdResources.idY0 -> return

            Codes.codeA -> colorController.setToolbarMargins(
                StringIds.stringRef12,
                255
            )

            in SpecialDestinations.destinations -> colorController.setToolbarMargins(
                SyndicateResourceIds.ColorIds.colorC,
                255
            )

            // Reads a LotteryTag parcelable under "lotteryTag" from
            // BundleDefaults.orDefault(arguments); with no tag or no tag color it falls back to
            // stringRef12, as codeA does.
            IdResources.idZ0 -> colorController.setToolbarMargins(
                BundleCompat.getParcelable(
                    BundleDefaults.orDefault(arguments),
                    "lotteryTag",
                    LotteryTag::class.java
                )?.tagResId()
                    ?: StringIds.stringRef12,
                255
            )

            else -> colorController.hideToolbar()
        }
    }
}
