/*
 * Non-cancelable dialog that waits on its view model's loading state and, on each emission, passes
 * the result back to the previous screen before closing itself.
 */
package cz.garrimex.loterie.user.pindialog

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.ids.BindingIds
import app.loading.LoadingViewModel

class WeakPinDialogFragment :
    PinDialogFragmentBase<LoadingViewModel>(BindingIds.dialog_weak_pin, LoadingViewModel::class) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps are blocked, so the dialog is closed by the observer below
        // rather than without an answer.
        isCancelable = false
        observeWithViewLifecycle(viewModel.loadingState) { result ->
            val navController = findNavController()
            // Hand the answer back to the previous destination, then close the dialog
            navController.previousBackStackEntry?.savedStateHandle?.set("KEY_ANSWER", result)
            navController.popBackStackSafely()
        }
    }
}
