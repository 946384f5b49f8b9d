/*
 * Shows the insufficient-funds dialog and turns two view-model events into navigation. A navigate
 * event opens the deposit widget, and a dismiss event pops the back stack. Both are observed from
 * onViewCreated and tied to the view lifecycle, so they stop when the view is destroyed.
 */
package cz.garrimex.loterie.user.insufficientfunds

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.auth.tryNavigateToWidget
import app.base.BaseDialogFragment
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.BindingIds
import app.ids.Constants
import app.user.funds.PopupViewModel

internal class InsufficientFundsDialogFragment :
    BaseDialogFragment<ViewDataBinding, PopupViewModel>(BindingIds.dialog_insufficient_funds, PopupViewModel::class) {

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.navigateEvent, ::navigateToDeposit)
        observeWithViewLifecycle(viewModel.dismissEvent, ::navigateBack)
    }

    private fun navigateToDeposit(it: Unit) {
        // Popping up to the dialog with inclusive set to true also removes the dialog, so pressing
        // back from deposit does not reopen it.
        val navOptions = NavOptions.Builder().setPopUpTo(Constants.insufficientFundsDialog, true, false).build()
        findNavController().tryNavigateToWidget(
            arg = "deposit", navOptions = navOptions
        )
    }

    private fun navigateBack(it: Unit) {
        findNavController().popBackStackSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

}
