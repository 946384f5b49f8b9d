/*
 * Shows a MiniRenta onboarding bottom sheet that opens fully expanded. It turns two event streams
 * from the view model into navigation: a close click goes up one destination, and each TicketFlow
 * request opens the ticket flow.
 */
package cz.garrimex.loterie.lotteries.minirenta

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.defaults.navigateToDirections as navigateTo
import app.navigation3.TicketFlowDirections
import cz.garrimex.loterie.loyalty.empty.BaseBottomSheetFragment as BaseViewModelDialog
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import databinding.DialogMinirentaOnboardingBinding
import eh.R

class MiniRentaOnboardingDialog :
    BaseViewModelDialog<DialogMinirentaOnboardingBinding, MiniRentaOnboardingViewModel>(
        R.layout.dialog_minirenta_onboarding,
        MiniRentaOnboardingViewModel::class
    ) {

    private fun setupActions() {
        observeEvent(viewModel.closeClicks) {
            // Uses navigateUp rather than the back-stack popping helper that the lobby onboarding
            // uses.
            findNavController().navigateUp()
        }
        // Each TicketFlow is turned into directions by TicketFlowDirections.build and passed to
        // navigateTo.
        observeEvent(viewModel.ticketFlowRequests) { ticketFlow: TicketFlow ->
            findNavController().navigateTo(
                TicketFlowDirections.build(ticketFlow)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog is cast to BottomSheetDialog on the next line, and the cast throws if the
        // dialog is of any other type.
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupActions()
    }
}
