/*
 * Shows a dialog whose only behaviour is closing itself: when the view model emits its
 * close-dialog event, the fragment navigates back through its navigation controller.
 */
package cz.garrimex.loterie.loyalty.empty.deleteconfirmed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.loyalty.R
import databinding.DialogDeleteConfirmedBinding
import uiutils.NavigationUtils
import app.base.BaseDialogFragment as BaseDeleteConfirmedDialogFragment
import app.defaults.observeNonNull as observe

class DeleteConfirmedDialogFragment :
    BaseDeleteConfirmedDialogFragment<DialogDeleteConfirmedBinding, DeleteConfirmedViewModel>(
        R.layout.dialog_delete_confirmed,
        DeleteConfirmedViewModel::class,
    ) {

    private fun observeEvents() {
        observe(viewModel.closeDialogEvent()) { NavigationUtils.navigateBack(findNavController()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the base dialog's setup is done before the event
        // stream is observed.
        observeEvents()
    }
}
