/*
 * Switches screens between a layout drawn under the status bar with the action bar hidden and a
 * normal layout with the action bar shown. The constructor hooks window insets on the fragment
 * container to record the status bar height and size a separate background view to it. Each
 * destination change then hides the action bar, padding the container by that height for some
 * screens, or shows it and clears the top padding. The recorded height is shared state and stays 0
 * until insets have been dispatched once.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.di.ResourceIdsMain
import app.di4.IdResources
import app.geolocation.RatingItem
import app.ids.Constants
import app.ids2.ColorIds
import app.lottery.ViewIds as LotteryViewIds
import app.navigation3.ViewIds as NavigationViewIds
import app.brararex.BraraRexResources
import app.quickgame.web.QuickGameIds
import app.dalvirio.di.CodeGroup

class ContentInsetController(
    private val actionBar: ActionBar,
    private val fragmentContainerView: FragmentContainerView,
    statusBarBackgroundView: View
) : NavController.OnDestinationChangedListener {

    private val statusBarDestinations = listOf(
        Constants.destinationN0,
        NavigationViewIds.viewIdLowerF0,
        ColorIds.colorC,
        QuickGameIds.quickGameId,
        RatingItem.ratingC,
        ResourceIdsMain.resourceIdsMainB,
        CodeGroup.codeJ,
        IdResources.idA0,
        LotteryViewIds.viewLb0,
        BraraRexResources.containerId
    )

    private val paddedDestinations = setOf(
        Constants.destinationN0
    )

    /**
     * Top status bar inset in pixels, written by the inset listener and read on every destination
     * change.
     */
    private var statusBarHeight = 0

    init {
        ViewCompat.setOnApplyWindowInsetsListener(fragmentContainerView) { _, insets ->
            applyStatusBarInset(
                statusBarView = statusBarBackgroundView,
                insets = insets.also {
                    // Stored before applyStatusBarInset runs, because that method reads this field
                    // rather than the insets.
                    statusBarHeight = it.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
            )
        }
    }

    /**
     * Returns the same insets it received, so they go back to the dispatcher unconsumed.
     */
    private fun applyStatusBarInset(
        statusBarView: View,
        insets: WindowInsetsCompat
    ) = insets.apply {
        statusBarView.layoutParams = statusBarView.layoutParams.apply {
            height = statusBarHeight
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return

        if (statusBarDestinations.contains(destination.id)) {
            // Only destinations in both sets get the top padding; the other status bar
            // destinations keep whatever top padding the container already has.
            if (paddedDestinations.contains(destination.id)) {
                fragmentContainerView.setPadding(
                    fragmentContainerView.paddingLeft,
                    statusBarHeight,
                    fragmentContainerView.paddingRight,
                    fragmentContainerView.paddingBottom
                )
            }

            actionBar.hide()

            return
        }

        fragmentContainerView.setPadding(
            fragmentContainerView.paddingLeft,
            0,
            fragmentContainerView.paddingRight,
            fragmentContainerView.paddingBottom
        )

        actionBar.show()
    }
}
