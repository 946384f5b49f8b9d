/*
 * Shows an ad as a fully expanded bottom sheet and leaves all of its logic to RalverexAdViewModel.
 * The ad id from the navigation arguments is handed to the view model, which loads the ticket and
 * the ad and then raises events. The dialog only reacts to those events: it closes itself, opens
 * the ad's deep link, or passes tracking data to DefaultTracker.
 */
package cz.garrimex.loterie.selbelor.flow.escratchad

import ads.EscratchAdDialogArgs
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.R as CoreR
import app.defaults.navigateToDeepLink
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import selbelor.R
import app.tracking4.DefaultTracker

class RalverexAdDialog : RalverexAdHiltDialog(
    R.layout.dialog_ralverex_ad,
    RalverexAdViewModel::class
) {

    private val args: EscratchAdDialogArgs by navArgs()

    @Inject
    lateinit var tracker: DefaultTracker

    private fun bindObservers() {
        observeWithViewLifecycle(viewModel.dismissEvent, ::closeDialog)
        observeWithViewLifecycle(viewModel.openLinkEvent, ::openLink)
        observeWithViewLifecycle(viewModel.trackingEvent, ::trackEvent)
    }

    private fun closeDialog(it: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun openLink(it: String) {
        // The dialog is popped first, so the ad is no longer on the back stack when the deep-link
        // destination opens.
        findNavController().popBackStackSafely()
        findNavController().navigateToDeepLink(it, requireActivity())
    }

    private fun trackEvent(it: RalverexAdViewModel.TrackingData) {
        tracker.track(it.screenDataProvider, it.eventProvider)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom sheet theme has to be set here in onCreate, before the dialog itself is
        // created, for the style to apply.
        setStyle(DialogFragment.STYLE_NORMAL, CoreR.style.BottomSheetDialogTheme)

        // The view model's id is lateinit and loadTicketWithAd reads it, so it must be assigned
        // before the load starts.
        viewModel.id = args.adId
        viewModel.loadTicketWithAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()

        // Open the bottom sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
