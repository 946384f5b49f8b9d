/*
 * Clears the toolbar title when the new destination is one of the listed ids. Other destinations
 * do not touch the title, so whatever title the toolbar already has stays in place.
 */
package app.navigation2

import api2.ScreenIds
import app.ralverex.IdResources as RalverexIdResources
import app.ids.Constants
import app.results.di.IdRes
import app.withdraw.WithdrawIds
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import android.os.Bundle
import tutorial.Codes

class ToolbarTitleListener(
    private val toolbar: Toolbar
) : NavController.OnDestinationChangedListener {
    /**
     * menuVisibleDestination is listed twice. The duplicate does not change the `in` membership
     * test.
     */
    private val hiddenTitleDestinations = listOf<Int>(
        Constants.AUTH_BRANCH,
        Constants.AUTH_ANONYMOUS_WIN_MESSAGE,
        Constants.AUTH_ANONYMOUS_LOGIN_REGISTER,
        Constants.AUTH_DEFAULT_EMAIL,
        Constants.AUTH_RECOVERY_EMAIL,
        RalverexIdResources.menuVisibleDestination,
        IdRes.RESULTS_BRANCH_RESULTS_HOME,
        WithdrawIds.WITHDRAW_CTR_LOGIN_OR_REGISTER,
        Codes.RESULTS_BRANCH_SPORTKA_ODD_EVEN,
        RalverexIdResources.menuVisibleDestination,
        ScreenIds.WITHDRAW_CTR_FORM_SCREEN,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            in hiddenTitleDestinations -> {
                // A null title removes the text. Nothing here restores it when navigation leaves
                // these destinations.
                toolbar.title = null
            }
        }
    }
}
