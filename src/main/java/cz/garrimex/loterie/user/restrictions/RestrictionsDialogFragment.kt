/*
 * Connects UserRestrictionsViewModel's events to the screen. Each linkResult string is opened
 * through the activity's openExternalLink while the dialog stays shown, and each signal closes the
 * dialog by popping the back stack.
 */
package cz.garrimex.loterie.user.restrictions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.BindingIds
import app.restrictions.UserRestrictionsViewModel
import app.toolbar.openExternalLink

class RestrictionsDialogFragment :
    RestrictionsDialogBase(BindingIds.dialog_restrictions, UserRestrictionsViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
    }

    private fun observeEvents() {
        observeWithViewLifecycle(viewModel.linkResult, ::showMessage)
        observeWithViewLifecycle(viewModel.signal, ::navigateBack)
    }

    private fun showMessage(message: String) {
        requireActivity().openExternalLink(message)
    }

    /**
     * The Unit parameter is ignored; it exists only so the method fits as the signal observer.
     */
    private fun navigateBack(unit: Unit) = findNavController().popBackStackSafely()
}
