/*
 * Shows a syndicate error as a bottom sheet and reports the user's choice back to the screen
 * beneath it. onCreate hands the navigation argument's error code to the view model. onViewCreated
 * expands the sheet and starts observers that fill the texts and react to the two button events.
 * Results travel through the previous back stack entry's SavedStateHandle: the secondary event
 * sets a close flag before popping, and every dismissal sets a refresh flag.
 */
package cz.garrimex.loterie.cylalix.errorhandling

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import resources.R
import app.syndicate.error.SyndicateErrorDialogArgs
import app.syndicate.error.SyndicateErrorMessages
import app.syndicate.error.SyndicateErrorViewModel
import app.ui.binding4.ToolbarBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class SyndicateErrorDialog : SyndicateErrorDialogBase(
    R.layout.fragment_error_syndicate,
    SyndicateErrorViewModel::class
) {

    private val args: SyndicateErrorDialogArgs by navArgs()

    private fun observeErrorCode() = with(viewModel) {
        this@SyndicateErrorDialog.observeNonNull(errorCodeLive) {
            // Each non-null code rebuilds the message set and resolves its title, message and hint
            // strings against the context into the bound views, so a later code overwrites the
            // earlier text.
            SyndicateErrorMessages(it!!).let { messages ->
                with(dataBinding as ToolbarBinding) {
                    subtitleText.setText(messages.getTitle(requireContext()))
                    titleText.setText(messages.getMessage(requireContext()))
                    actionButton.setText(messages.getHint(requireContext()))
                }
            }
        }
    }

    private fun observeNavigation() = with(viewModel) {
        this@SyndicateErrorDialog.observeWithViewLifecycle(primaryEvent) {
            navigateBack()
        }
        this@SyndicateErrorDialog.observeWithViewLifecycle(secondaryEvent) {
            navigateBackWithClose()
        }
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private fun navigateBackWithClose() {
        // Asks the previous screen to close itself as well
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("KEY_CLOSE_SCREEN", true)
        }
        // The flag is written before popping because previousBackStackEntry is relative to the
        // current entry, and the current entry changes once the dialog leaves the stack.
        findNavController().popBackStackSafely()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setErrorCode(args.errorCode)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Asks the previous screen to reload its detail
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("KEY_REFRESH_DETAIL", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((dialog as BottomSheetDialog).behavior).state = BottomSheetBehavior.STATE_EXPANDED
        observeErrorCode()
        observeNavigation()
    }

    companion object
}
