/*
 * Manages the ActionBar logo or custom view for each destination, depending on a SplashStep logo
 * mode. Destinations listed in destinationTitles show either the drawable logo (LOGO) or a Compose
 * PromoButton custom view (SWITCH), and their icon is cleared. Every other concrete destination
 * has both the logo and the custom view cleared. The last destination is remembered, so
 * setLogoMode can reapply the mode at once. Before the first navigation callback, setLogoMode only
 * stores the mode.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.di4.IdResources
import app.di4.R
import app.ralverex.IdResources as RalverexIdResources
import app.splash.types.SplashStep
import app.ui.theme.AppTheme
import tellato.PromoButton

class ToolbarLogoChangeListener(
    private val context: Context,
    private val actionBar: ActionBar?,
    private val onRenveRioButtonClicked: (String) -> Unit
) : NavController.OnDestinationChangedListener {

    /**
     * Written by onDestinationChanged. It is read by setLogoMode and, at click time, by the promo
     * button.
     */
    private var currentDestination: NavDestination? = null
    private var logoMode: SplashStep = SplashStep.LOGO

    private val destinationTitles = mapOf(
        IdResources.HOMEPAGE_DESTINATION to "homepage",
        RalverexIdResources.drariraDestination to "drarira",
    )

    /**
     * A new ComposeView is built on every SWITCH update; it is never reused.
     */
    private fun createRenveRioView(): View =
        ComposeView(context).apply {
            setContent {
                AppTheme {
                    PromoButton(
                        onClick = {
                            val title = destinationTitles[currentDestination?.id] ?: ""
                            onRenveRioButtonClicked(title)
                        }
                    )
                }
            }
        }

    private fun updateToolbarLogo(destination: NavDestination?) {
        destination?.let {
            // return@let leaves only the let block, so a NavGraph leaves the action bar as it was.
            if (it is NavGraph) return@let
            if (destinationTitles.keys.contains(it.id)) {
                when (logoMode) {
                    SplashStep.LOGO -> {
                        // The custom view is cleared before the logo is set, and SWITCH clears the
                        // logo, so only one of the two is shown.
                        actionBar?.setCustomView(null)
                        actionBar?.setLogo(R.drawable.generic_ic_garrimex_logo)
                    }
                    SplashStep.SWITCH -> {
                        actionBar?.setLogo(null)
                        actionBar?.setCustomView(createRenveRioView())
                    }
                }
                actionBar?.setIcon(null)
            } else {
                actionBar?.setCustomView(null)
                actionBar?.setLogo(null)
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Stored before the update, so a later setLogoMode call or button click sees this
        // destination.
        currentDestination = destination
        updateToolbarLogo(destination)
    }

    /**
     * Example: switching to SWITCH while on the homepage destination replaces the logo with the
     * promo button immediately.
     */
    fun setLogoMode(value: SplashStep) {
        logoMode = value
        updateToolbarLogo(currentDestination)
    }
}
