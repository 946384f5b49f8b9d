/*
 * Shows a warning banner above the bottom navigation unless the current destination suppresses it
 * or the drawer is open, and applies one of two color schemes per destination. Three inputs feed
 * updateBannerVisibility: the destination callback sets whether the banner is allowed, a global
 * layout listener refreshes the drawer state, and an inset listener on the bottom navigation
 * records the navigation bar height. That height goes either to the visible banner or to the
 * bottom navigation as bottom padding, never both.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import app.defaults.DrawerState
import app.di4.ColorResources
import app.ralverex.IdResources as RalverexIdResources
import app.ids.Constants
import app.brararex.BraraRexResources
import api2.CodeGroupE

@Suppress("LongParameterList")
class WarningBannerController(
    window: Window,
    private val viewWarning: View,
    private val textViewWarning: TextView,
    private val button: MaterialButton,
    private val drawerLayout: DrawerLayout,
    private val bottomNavigationView: BottomNavigationView
) : NavController.OnDestinationChangedListener {

    private val bannerDestinations = setOf(
        Constants.destinationZ,
        Constants.destinationB0,
        Constants.destinationD0,
        Constants.destinationA0,
        Constants.destinationC0
    )

    private val lightBannerDestinations = setOf(
        RalverexIdResources.viewIdRes6,
        CodeGroupE.groupA,
        BraraRexResources.containerId
    )

    /**
     * Both flags start null; updateBannerVisibility does nothing until the drawer state has been
     * read once and a destination has arrived.
     */
    private var drawerOpen: Boolean? = null
    private var bannerAllowed: Boolean? = null
    private var bottomInset = 0

    init {
        // Runs on each global layout pass of the window and re-reads the drawer state then.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            refreshDrawerState()
        }

        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigationView) { _, insets ->
            captureBottomInset(insets)
        }
    }

    private fun refreshDrawerState() {
        drawerOpen = DrawerState.isOpen(drawerLayout)
        updateBannerVisibility()
    }

    /**
     * Stores the navigation bar bottom inset and returns the insets unconsumed.
     */
    private fun captureBottomInset(insets: WindowInsetsCompat): WindowInsetsCompat {
        bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        return insets
    }

    /**
     * Every non-graph destination restyles the banner, even where it stays hidden; listed
     * destinations use colorI with colorK for text and button, others colorJ with colorL.
     */
    private fun applyBannerStyle(destination: NavDestination) {
        val usesLightStyle = lightBannerDestinations.contains(destination.id)
        val backgroundColorRes = if (usesLightStyle) ColorResources.colorI else ColorResources.colorJ
        val textColorRes = if (usesLightStyle) ColorResources.colorK else ColorResources.colorL
        val tintColor = ContextCompat.getColor(viewWarning.context, textColorRes)

        viewWarning.setBackgroundColor(
            ContextCompat.getColor(
                viewWarning.context,
                backgroundColorRes
            )
        )

        textViewWarning.setTextColor(tintColor)

        button.apply {
            setRippleColorResource(textColorRes)
            setTextColor(tintColor)
            setIconTintResource(textColorRes)
            setStrokeColorResource(textColorRes)
        }
    }

    private fun updateBannerVisibility() {
        val allowed = bannerAllowed ?: return
        val isDrawerOpen = drawerOpen ?: return
        // Example: bottomInset 48, banner allowed, drawer closed gives a VISIBLE banner with
        // bottom padding 48 and bottom navigation padding 0; once the drawer opens the banner goes
        // GONE and the navigation gets 48 back.
        val visible = allowed && !isDrawerOpen

        viewWarning.apply {
            visibility = if (visible) View.VISIBLE else View.GONE

            if (visible) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    bottomInset
                )
            }
        }

        // While the banner is shown it takes over the bottom inset from the navigation view
        bottomNavigationView.setPadding(
            bottomNavigationView.paddingLeft,
            bottomNavigationView.paddingTop,
            bottomNavigationView.paddingRight,
            if (visible) 0 else bottomInset
        )
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (destination is NavGraph) return

        applyBannerStyle(destination)
        // The set lists destinations where the banner is suppressed; every other destination
        // allows it.
        bannerAllowed = destination.id !in bannerDestinations

        updateBannerVisibility()
    }
}
