/*
 * Dialog that receives reportData through navigation arguments and hands it to the state view
 * model. It then turns the view model's two events into navigation: one pops back and the other
 * moves to the next destination.
 */
package cz.garrimex.loterie.user.errorreport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.ErrorReportDialogBinding
import app.defaults.popBackStackSafely as navigateBack
import app.defaults.navigateToDirections as navigateSafely
import resources.Layouts

class ErrorReportDialogFragment : BindingDialogFragment<ErrorReportDialogBinding, LayoutIds>(
    Layouts.errorReportDialog, LayoutIds::class
) {

    private val viewModel: ErrorReportDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are handed over before observeEvents registers its observers.
        getStateViewModel().setArgs(viewModel.reportData)
        observeEvents()
    }

    private fun observeEvents() {
        observe(getStateViewModel().navigateBackEvent) {
            findNavController().navigateBack()
        }

        observe(getStateViewModel().navigateToActionEvent) {
            findNavController().navigateSafely(ErrorReportDialogFragmentDirections.actionErrorReportDialogToNext())
        }
    }
}
