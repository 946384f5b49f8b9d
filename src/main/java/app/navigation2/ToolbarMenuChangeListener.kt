/*
 * Updates the toolbar menu on each destination change. It calls ToolbarController.updateToolbar
 * with a flag and an item color, then setNavigationVisible. For the color, membership in
 * blueItemDestinations is checked first and gives (false, BLUE). itemColorOverrides comes next and
 * gives (true, WHITE). The lottery detail destination takes its color from the deep-link tag in
 * MelleDorFragmentArgs. Every other destination gets (true, BLUE). The early return for NavGraph
 * only skips the color step, so visibility is still updated for graph nodes.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.detail.MelleDorFragmentArgs
import app.di4.IdResources
import app.ralverex.IdResources as RalverexIdResources
import app.ids.Constants
import app.branches.ViewIds
import app.results.di.IdRes
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import app.lottery.util2.getTagForKey
import mappers.toToolbarColor

class ToolbarMenuChangeListener(
    private val menuController: ToolbarController,
) : NavController.OnDestinationChangedListener {

    /**
     * Gathers ids from several modules. Because the when tests this set first, an id in it would
     * beat itemColorOverrides.
     */
    private val blueItemDestinations = setOf<Int>(
        Constants.WITHDRAW_CTR_PHONE_VALIDATION,
        Constants.WITHDRAW_CTR_CODE_VALIDATION,
        Constants.AUTH_BRANCH,
        Constants.AUTH_ANONYMOUS_WIN_MESSAGE,
        Constants.AUTH_ANONYMOUS_LOGIN_REGISTER,
        Constants.AUTH_DEFAULT_EMAIL,
        Constants.AUTH_RECOVERY_EMAIL,
        ViewIds.AUTH_OTP_PHONE_NUMBER,
        IdRes.RESULTS_BRANCH_RESULTS_HOME,
        Constants.AUTH_DUPLICITY_EMAIL_MODAL_DIALOG,
        Constants.AUTH_DUPLICITY_PHONE_MODAL_DIALOG
    )

    private val itemColorOverrides = mapOf(
        IdResources.WHITE_TOOLBAR_DESTINATION to ToolbarItemsColor.WHITE,
    )

    /**
     * Holds one id. Navigation is visible only there and hidden on every other destination, graph
     * nodes included.
     */
    private val menuVisibleDestinations = listOf(
        RalverexIdResources.menuVisibleDestination,
    )

    private fun updateMenuVisibility(destinationId: Int) {
        menuController.setNavigationVisible(menuVisibleDestinations.contains(destinationId))
    }

    private fun updateMenuItemsColor(
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return

        when (destination.id) {
            in blueItemDestinations -> {
                menuController.updateToolbar(
                    false,
                    ToolbarItemsColor.BLUE
                )
            }
            in itemColorOverrides.keys -> {
                menuController.updateToolbar(
                    true,
                    itemColorOverrides[destination.id] ?: ToolbarItemsColor.WHITE
                )
            }
            else -> {
                // Destinations other than lottery detail end here with (true, BLUE).
                if (destination.id != IdResources.LOTTERY_DETAIL_DESTINATION) {
                    menuController.updateToolbar(
                        true,
                        ToolbarItemsColor.BLUE
                    )
                    return
                }

                // Lottery detail with null arguments makes no updateToolbar call, so the earlier
                // state stays.
                arguments?.let {
                    val args = MelleDorFragmentArgs.fromBundle(it)
                    val lotteryTag = args.lotteryDeepLink.getTagForKey()
                    menuController.updateToolbar(
                        true,
                        lotteryTag.toToolbarColor(),
                    )
                }
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        updateMenuItemsColor(destination, arguments)
        // Runs after the color update, and also for NavGraph destinations.
        updateMenuVisibility(destination.id)
    }
}
