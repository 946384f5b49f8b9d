/*
 * Shows the location check result and decides what each button does from the screen type. The view
 * model's state drives which screen is drawn, and its events are shown as messages once the view
 * exists. The primary button's action depends on the screen type the screen passes back, while the
 * secondary button always just closes the dialog. Touches outside the dialog are ignored so the
 * user has to pick a button.
 */
package cz.garrimex.loterie.geolocation.dialog

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.showMessage
import geolocation.DeeplinkHandler
import geolocation.RatingItem
import geolocation.dialog.LocationCheckDialogBase
import geolocation.dialog.LocationCheckScreenType
import geolocation.dialog.LocationCheckViewModel
import geolocation.dialog.LocationCheckScreen

class LocationCheckDialog : LocationCheckDialogBase() {

    private val viewModel: LocationCheckViewModel by viewModels()

    @Composable
    override fun composeContent() {
        // State is collected only while the lifecycle is at least started, and each new value
        // recomposes the screen with the new type.
        val screenType by viewModel.state.collectAsStateWithLifecycle()
        LocationCheckScreen(
            type = screenType,
            onPrimaryButtonClick = ::onPrimaryButtonClicked,
            onSecondaryButtonClick = ::onSecondaryButtonClicked,
            modifier = Modifier.fillMaxSize(),
        )
    }

    // Lets the hosting activity know that the location check passed.
    private fun notifyHostActivity() {
        (requireActivity() as? DeeplinkHandler)?.openDeeplink()
    }

    /**
     * Acts on the type handed back by the screen, not on a fresh read of the view model state.
     */
    private fun onPrimaryButtonClicked(screenType: LocationCheckScreenType) {
        when (screenType) {
            LocationCheckScreenType.LOCATION_VALID -> {
                // Only this case reports success. A host activity that is not a
                // DeeplinkHandler gets no call.
                notifyHostActivity()
            }

            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED -> {
                // For revoked permissions the view model handles opening settings, while the
                // unavailable case below opens the system location source settings directly.
                viewModel.openSettings()
            }

            LocationCheckScreenType.LOCATION_UNAVAILABLE -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.WAITING,
            LocationCheckScreenType.LOCATION_CHECK_FAIL,
            -> {
                // With inclusive set to false, the return destination stays on top. If it is not
                // on the back stack, popBackStack returns false and nothing is popped.
                findNavController().popBackStack(RatingItem.returnDestination, false)
            }
        }
    }

    private fun onSecondaryButtonClicked() {
        // Pops only the top entry, which is this dialog.
        findNavController().popBackStack()
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the flag can be set here.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observation to the view lifecycle stops messages once the view is destroyed.
        observeWithViewLifecycle(viewModel.events) { showMessage(it) }
    }
}
