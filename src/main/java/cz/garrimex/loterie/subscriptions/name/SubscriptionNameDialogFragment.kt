/*
 * Shows a bottom-sheet dialog for entering a subscription name, using the InputFormBinding layout
 * and SubscriptionNameViewModel. Once the view exists, the sheet is opened fully and two
 * view-model streams are observed. Any dialogEvents emission closes the dialog, whatever its
 * value. Each resultLive value is handed back to the previous back-stack entry. The keyboard is
 * raised for the input field on every resume.
 */
package cz.garrimex.loterie.subscriptions.name

import android.os.Bundle
import android.view.View
import app.bindings.InputFormBinding
import app.defaults.observeWithViewLifecycle
import app.defaults.showKeyboard
import app.res2.ThemeIds
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import subscription2.SubscriptionLayouts
import subscription3.SubscriptionNameViewModel

class SubscriptionNameDialogFragment :
    Hilt_SubscriptionNameDialogFragment<InputFormBinding, SubscriptionNameViewModel>(
        SubscriptionLayouts.subscriptionNameDialog,
        SubscriptionNameViewModel::class
    ) {

    private fun observeViewModel() {
        with(viewModel) {
            observeWithViewLifecycle(dialogEvents) {
                findNavController().navigateUp()
            }
            // The name is stored on the entry below the dialog, the screen that opened it and reads
            // it there, so the key must match the one its reader looks up.
            observeWithViewLifecycle(resultLive) { nameResult: SubscriptionNameResult ->
                findNavController().previousBackStackEntry?.savedStateHandle?.set("KEY_SUBSCRIPTION_NAME", nameResult)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, to take effect on it.
        setStyle(STYLE_NORMAL, ThemeIds.bottomSheetTheme)
    }

    override fun onResume() {
        super.onResume()
        showKeyboard(binding.inputField)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet at full height instead of its peek height.
        with(dialog as BottomSheetDialog) { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        observeViewModel()
    }
}
