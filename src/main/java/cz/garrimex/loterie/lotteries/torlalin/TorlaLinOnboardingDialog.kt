/*
 * Shows an onboarding bottom sheet bound to TorlaLinOnboardingViewModel, opens it fully expanded,
 * and closes it by navigating up when the view model emits its close event.
 */
package cz.garrimex.loterie.lotteries.torlalin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding3.DialogBinding
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment as BaseDialog
import resources.R

class TorlaLinOnboardingDialog
  : BaseDialog<DialogBinding, TorlaLinOnboardingViewModel>(
  layoutId = R.layout.dialog_extra_renta_onboarding,
  viewModelClass = TorlaLinOnboardingViewModel::class
) {

  private fun observeViewModel() {
    // Closing goes through the navigation back stack by popping this destination.
    observeEvent(viewModel.closeEvent) {
      findNavController().navigateUp()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // After the base setup, the sheet is forced to the expanded state. The cast requires the
    // hosting dialog to be a BottomSheetDialog.
    super.onViewCreated(view, savedInstanceState)
    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    observeViewModel()
  }
}
