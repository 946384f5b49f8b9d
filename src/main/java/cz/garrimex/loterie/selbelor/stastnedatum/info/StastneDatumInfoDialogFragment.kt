/*
 * Closes this dialog when the view model reports an update: each Unit emitted on viewModel.updates
 * is passed to navigateBack, which pops the navigation back stack.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.info

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.lanvono.UpdatesViewModel
import app.navigation3.LayoutIds

class StastneDatumInfoDialogFragment :
    HiltStastneDatumInfoDialogFragment<UpdatesViewModel>(
        LayoutIds.fragment_dialog_innerh,
        UpdatesViewModel::class
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered after super.onViewCreated, so the view already exists when observing starts.
        observeWithViewLifecycle(viewModel.updates, ::navigateBack)
    }

    private fun navigateBack(@Suppress("UNUSED_PARAMETER") it: Unit) {
        findNavController().popBackStackSafely()
    }
}
