package cz.garrimex.loterie.selbelor.valrelor

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import core.R
import design.R as DesignR
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.snackbar.makeSnackbar
import valrelor.BaseDialogFragment
import app.valrelor.BravoVelViewModel
import valrelor.winNotifDialog

/**
 * Forwards button clicks to the view model and closes once it reports success or an error.
 */
class ValreLorDialog : BaseDialogFragment() {
    private val viewModel: BravoVelViewModel by viewModels()

    @Composable
    override fun ComposeScreen() {
        winNotifDialog(
            onConfirm= viewModel::onConfirmClicked,
            onCancel= viewModel::onCancelClicked
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, DesignR.style.DialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeWithViewLifecycle(this, viewModel.successEvents){
            findNavController().popBackStackSafely()
        }

        // Errors show a snackbar but still close the dialog.
        observeWithViewLifecycle(this, viewModel.errorEvents){
            val message = getString(R.string.something_went_wrong)
            makeSnackbar(this, message).show()
            findNavController().popBackStackSafely()
        }
    }
}
