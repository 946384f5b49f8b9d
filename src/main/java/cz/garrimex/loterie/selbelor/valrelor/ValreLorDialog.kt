/*
 * Shows a frameless dialog whose two buttons grant or revoke a consent through the view model. The
 * dialog then waits for the view model to report the outcome. Success pops the navigation back
 * stack. Failure first shows a general error snackbar and then pops the back stack.
 */
package cz.garrimex.loterie.selbelor.valrelor

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.res2.ThemeIds
import cz.garrimex.loterie.R
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.snackbar.makeSnackbarWithText
import valrelor.BaseDialogFragment
import app.valrelor.BravoVelViewModel
import app.valrelor.WinNotifDialog

class ValreLorDialog : BaseDialogFragment() {
    private val viewModel: BravoVelViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        WinNotifDialog(
            onPrimaryClick = viewModel::grantConsent,
            onSecondaryClick = viewModel::revokeConsent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because DialogFragment applies this style when it builds the dialog,
        // which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, ThemeIds.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both streams are observed with the view lifecycle, so events stop reaching a destroyed
        // view.
        observeWithViewLifecycle(viewModel.successEvents) {
            findNavController().popBackStackSafely()
        }

        observeWithViewLifecycle(viewModel.errorEvents) {
            val message = getString(R.string.general_error)
            makeSnackbarWithText(message).show()
            findNavController().popBackStackSafely()
        }
    }
}
