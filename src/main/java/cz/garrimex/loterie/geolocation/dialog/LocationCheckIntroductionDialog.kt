/*
 * Introduces the location check and asks for location permissions. A tap on the primary button
 * requests fine and coarse location together. The result callback turns the grant map into one
 * Boolean and navigates to the location check with it. The header closes the dialog without asking
 * for anything.
 */
package cz.garrimex.loterie.geolocation.dialog

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import geolocation.dialog.LocationCheckIntroductionScreen

class LocationCheckIntroductionDialog : LocationCheckDialogBase() {

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            // Location is usable when at least one of the requested permissions was granted.
            val result = permissions.isNotEmpty() && permissions.any { it.value }
            navigateToResult(LocationCheckArgument(result))
        }

    @Composable
    override fun composeContent() {
        LocationCheckIntroductionScreen(
            onHeaderClick = { findNavController().popBackStack() },
            onPrimaryClick = { permissionLauncher.launch(locationPermissions) },
            modifier = Modifier.fillMaxSize(),
        )
    }

    private fun navigateToResult(argument: LocationCheckArgument) =
        findNavController().navigate(
            LocationCheckDirections.actionToLocationCheck(argument),
        )

    companion object {
        // Asking for both lets the user grant approximate location alone, which still counts as
        // success.
        private val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
