/*
 * Pushes toolbar colors to ToolbarControl on each navigation destination change. Graph nodes are
 * ignored. For the lottery detail destination, the deep-link key from MelleDorFragmentArgs is
 * mapped to a tag and then to a toolbar color. Destinations in destinationColors get their mapped
 * color through setToolbarColor. All other destinations call setStatusBarColor with BLUE instead.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.detail.MelleDorFragmentArgs
import app.di4.IdResources
import app.toolbar.ToolbarControl
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import app.lottery.util2.getTagForKey
import mappers.toToolbarColor

class ToolbarColorChangeListener(
    private val colorController: ToolbarControl
) : NavController.OnDestinationChangedListener {

    /**
     * Holds a single entry, so only the white toolbar destination takes the setToolbarColor path
     * in the else branch.
     */
    private val destinationColors = mapOf(
        IdResources.WHITE_TOOLBAR_DESTINATION to ToolbarItemsColor.WHITE,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only concrete destinations reach the branches below; a NavGraph leaves the colors
        // unchanged.
        if (destination is NavGraph) return
        when (destination.id) {
            IdResources.LOTTERY_DETAIL_DESTINATION -> {
                // With null arguments nothing is set, so the previous toolbar color stays.
                arguments?.let {
                    val args = MelleDorFragmentArgs.fromBundle(it)
                    val lotteryTag = args.lotteryDeepLink.getTagForKey()
                    colorController.setToolbarColor(
                        lotteryTag.toToolbarColor(),
                    )
                }
            }
            else -> {
                if (destination.id in destinationColors.keys) {
                    // The BLUE default cannot apply here, because the key was checked just above.
                    colorController.setToolbarColor(
                        destinationColors.getOrDefault(destination.id, ToolbarItemsColor.BLUE)
                    )
                } else {
                    colorController.setStatusBarColor(ToolbarItemsColor.BLUE)
                }
            }
        }
    }
}
