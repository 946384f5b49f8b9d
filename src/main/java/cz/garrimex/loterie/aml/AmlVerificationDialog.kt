/*
 * Shows the AML verification bottom sheet and routes its view model's events to navigation,
 * toasts, views and analytics. The screen is first tracked when the result event arrives. That
 * event also creates the screen data used by later tracking calls and attaches the destination
 * listener. After that the listener is detached in onPause and reattached in onResume. A close
 * event is therefore tracked only while the sheet is resumed and navigation moves somewhere other
 * than the web view or the sheet itself.
 */
package cz.garrimex.loterie.aml

import amlresult.AmlScreenDataProvider
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import browser.openUrl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.AmlVerificationBinding
import app.binding3.loadDrawable
import javax.inject.Inject
import extensions.goBack as navigateBack
import screendata.ScreenDataProvider
import toast.showToast
import tracking.Tracker
import trackingevent.TrackEvent
import amlui.R as AmlR
import common.R as CommonR
import design.R as DesignR

class AmlVerificationDialog :
    BaseBottomSheetFragment<AmlVerificationBinding, AmlVerificationViewModel>(
        AmlR.layout.dialog_aml_verification,
        AmlVerificationViewModel::class
    ) {

    @Inject
    lateinit var tracker: Tracker

    private lateinit var screenDataProvider: ScreenDataProvider

    private val emoticonProvider: EmoticonProvider = EmoticonProvider()

    // Tracks closing of the dialog whenever navigation moves to a destination outside the ignored ones.
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (!listOf(CommonR.id.webViewDestination, AmlR.id.amlVerificationDialog).contains(destination.id)) {
            // Adding the listener also reports the current destination at once; that is the sheet
            // itself, so no close event is sent then.
            tracker.track(
                screenData = screenDataProvider,
                trackEvent = TrackEvent(
                    category = "aml.close",
                    action = "AML",
                    label = "close"
                )
            )
        }
    }

    override fun onPause() {
        // The listener is removed before super.onPause, so no close event is tracked while the
        // sheet is not resumed.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Reattach the destination listener once screenDataProvider has been set
        if (::screenDataProvider.isInitialized) {
            // The guard is needed because the listener reads the lateinit screenDataProvider, and
            // reading it before the result event would throw.
            findNavController().addOnDestinationChangedListener(destinationListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        observeViewModel()
    }

    private fun observeViewModel() {
        observeEvent(viewModel.navigateBack) {
            findNavController().navigateBack()
        }

        observeEvent(viewModel.toastMessage) {
            context?.showToast(it)
        }

        observeEvent(viewModel.urlEvent) {
            // Popping up to the sheet inclusively removes it from the back stack when openUrl
            // navigates with these options.
            val fullScreenDialogOptions = NavOptions.Builder()
                .setPopUpTo(AmlR.id.amlVerificationDialog, true)
                .build()
            findNavController().openUrl(
                url = it,
                navOptions = fullScreenDialogOptions
            )
        }

        observeEvent(viewModel.result) {
            // Sets the screen data read by the listener and by every tracking call here; a later
            // result event replaces it.
            screenDataProvider = AmlScreenDataProvider(it)
            tracker.trackScreen(screenDataProvider)
            findNavController().addOnDestinationChangedListener(destinationListener)
        }

        observeEvent(viewModel.incentiveClick) {
            // values carries the incentive's value, while custom dimensions 1 and 2 carry its
            // position and name.
            tracker.track(
                screenData = screenDataProvider,
                trackEvent = TrackEvent(
                    category = "aml.clickincenative",
                    action = "AML",
                    label = "clickIncentive",
                    values = it.value.toString(),
                    customDimensions = mapOf(
                        "1" to it.position.toString(),
                        "2" to it.name
                    )
                )
            )
        }

        observe(viewModel.emoticon) {
            binding.imageAmlVerificationEmoticon.loadDrawable(emoticonProvider.getEmoticon(it), monochrome = true)
        }

        observe(viewModel.colorState) {
            // true picks the highlight colour and false the primary text colour; the resource id
            // is resolved against the current context.
            val textColor = if (it) CommonR.color.text_highlight else DesignR.color.text_primary
            binding.textAmlVerificationState.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    textColor
                )
            )
        }
    }
}
