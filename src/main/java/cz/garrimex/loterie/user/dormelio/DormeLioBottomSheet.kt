/*
 * Shows the DormeLio bottom sheet in Compose and turns its view model's one-off events into
 * navigation. The composable passes both clicks to the view model instead of navigating itself, so
 * all navigation happens in the observers set up in onViewCreated, which are tied to the view
 * lifecycle. A confirm event leads to the verification route, and a dismiss event pops the back
 * stack.
 */
package cz.garrimex.loterie.user.dormelio

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.auth.tryNavigate
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.dormelio.DormeLioBottomSheetArgs
import app.dormelio.DormeLioBottomSheetBase
import app.dormelio.DormeLioSheet
import app.dormelio.DormeLioViewModel
import app.ids.Constants

class DormeLioBottomSheet : DormeLioBottomSheetBase() {

    private val viewModel by viewModels<DormeLioViewModel>()
    private val navArgs by navArgs<DormeLioBottomSheetArgs>()

    @Composable
    override fun composeContent() {
        // fromBetting comes from the navigation arguments, so the sheet's content can differ
        // depending on how the sheet was opened.
        DormeLioSheet(
            onDormeLioClicked = viewModel::onDormeLioClicked,
            onCloseClicked = viewModel::onCloseClicked,
            fromBetting = navArgs.fromBetting,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Confirming opens the verification route; inclusive popUpTo also removes
        // Constants.dormeLioDestination itself, so back from verification does not land on it
        // again.
        observeWithViewLifecycle(viewModel.confirmEvent) {
            findNavController().tryNavigate(
                route = "due-diligence-verification",
                navOptions = navOptions {
                    popUpTo(Constants.dormeLioDestination) {
                        inclusive = true
                    }
                },
            )
        }

        // Dismissing only pops this sheet and leaves the screen below it as it was.
        observeWithViewLifecycle(viewModel.dismissEvent) {
            findNavController().popBackStackSafely()
        }
    }
}
