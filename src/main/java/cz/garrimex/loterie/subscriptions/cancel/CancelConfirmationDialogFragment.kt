/*
 * Shows the cancel confirmation dialog. Whenever the view model's loading value emits, it hands
 * that value back to the previous back stack entry under KEY_CONFIRMATION_RESULT and closes
 * itself.
 */
package cz.garrimex.loterie.subscriptions.cancel

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import app.base.BaseDialogFragment
import app.cancel.LoadingViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.observeWithViewLifecycle
import subscription2.SubscriptionLayouts

@AndroidEntryPoint
class CancelConfirmationDialogFragment : BaseDialogFragment<ViewDataBinding, LoadingViewModel>(SubscriptionLayouts.dialog_cancel_confirmation, LoadingViewModel::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeWithViewLifecycle(viewModel.loading) { result ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_CONFIRMATION_RESULT, result)
            findNavController().popBackStack()
        }
    }

    companion object {
        // Key under which the result is handed back to the previous back stack entry
        const val KEY_CONFIRMATION_RESULT = "KEY_CONFIRMATION_RESULT"
    }
}
