/*
 * Shows a bottom-sheet dialog with Compose content whose screen variant is picked by the
 * hasPelsaLix navigation argument. Spin and dismiss taps go to the view model. The fragment
 * observes the events the view model emits, tracks a click for each, then navigates to the wheel
 * or pops the back stack. A view event is tracked once the view exists, and every event is built
 * by one helper keyed on the same argument.
 */
package cz.garrimex.loterie.obvenor.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import analytics.events.PromotionEvent
import app.obvenor.ButtonLabelResources
import obvenor.NavigationIds
import javax.inject.Inject
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.tracking4.DefaultTracker
import app.zallalio.ObveNorDialogArgs
import app.zallalio.ObveNorScreen
import app.zallalio.ObveNorViewModel

class ObveNorDialog : ObveNorDialogBase() {

    @Inject
    lateinit var tracker: DefaultTracker

    private val viewModel: ObveNorViewModel by viewModels()
    /**
     * Navigation arguments are read in both composeContent and buildEvent, so the screen variant
     * and the analytics ids always agree.
     */
    private val args: ObveNorDialogArgs by navArgs()

    @Composable
    override fun composeContent() {
        ObveNorScreen(
            hasPelsaLix = args.hasPelsaLix,
            onDismiss = viewModel::dismissDialog,
            onSpin = viewModel::spinWheel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // open the bottom sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bindObservers()
        trackScreenView()
    }

    private fun bindObservers() {
        // Taps reach the view model first, and these observers act on its events only while the
        // view lifecycle is active.
        observeWithViewLifecycle(viewModel.getSpinEvent()) { onSpinClicked(it) }
        observeWithViewLifecycle(viewModel.getDismissEvent()) { onCloseClicked(it) }
    }

    private fun onSpinClicked(unit: Unit) {
        // The click is tracked before navigating, so it is recorded even though the dialog is then
        // replaced.
        tracker.track(null, buildEvent(EventAction.CLICK))
        findNavController().navigateToDirections(NavigationIds.openObveNor)
    }

    private fun onCloseClicked(unit: Unit) {
        tracker.track(null, buildEvent(EventAction.CLICK, ".close"))
        findNavController().popBackStackSafely()
    }

    /**
     * Example: with hasPelsaLix false and suffix ".close", the id becomes
     * "zlateKolo.bonusBanner.close". View and spin events use the bare id because the suffix
     * defaults to empty.
     */
    private fun buildEvent(action: EventAction, promotionIdSuffix: String = ""): PromotionEvent {
        val promotionId =
            if (args.hasPelsaLix) {
                "bonusoveKoloSpin"
            } else {
                "zlateKolo.bonusBanner"
            }
        val promotionName =
            if (args.hasPelsaLix) {
                // getString needs the fragment to be attached, which holds in onViewCreated and in
                // the observer callbacks.
                getString(ButtonLabelResources.pelsaLixName)
            } else {
                getString(ButtonLabelResources.obveNorName)
            }
        return PromotionEvent(
            promotionId = "" + promotionId + promotionIdSuffix,
            promotionName = promotionId,
            promotionCode = promotionName,
            promotionPosition = CustomPosition("popup"),
            promotionAction = action
        )
    }

    private fun trackScreenView() {
        tracker.track(null, buildEvent(EventAction.VIEW))
    }
}
