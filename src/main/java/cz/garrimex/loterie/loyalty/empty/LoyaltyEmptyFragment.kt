/*
 * Runs the bottom sheet shown when no loyalty card is present. It passes the nav argument to the
 * view model in onCreate, then in onViewCreated attaches screen tracking, a form lifecycle
 * observer, back handling, event observers and manual-entry validation. The view model decides
 * what happens, and this fragment turns each of its events into a navigation, a deep link, a
 * browser open, a snackbar or closing itself. Validity of the ten-digit entry flows from
 * FormValidator into the view model.
 */
package cz.garrimex.loterie.loyalty.empty

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.addCallback
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import common.DeepLinks
import common.FormLifecycleObserver
import common.FormValidator

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentLoyaltyEmptyBinding

import analytics.events.GenericEvent as TrackingEvent

import extensions.closeFragment
import extensions.hasLength
import app.defaults.navigateToDirections as navigateTo

import javax.inject.Inject

import loyalty.R

import transition.openRetailTransition as navigateToRetailTransition

import app.errors2.MeasuredLoadTimeScreenProvider as ScreenView

import app.screen.ScreenRoute as Section

import app.tracking4.ScreenTracker as Tracker

import app.snackbar.makeSnackbar as snackbar

import browser.openLink as openUrl

@AndroidEntryPoint
class LoyaltyEmptyFragment: BaseBottomSheetFragment<FragmentLoyaltyEmptyBinding, LoyaltyEmptyViewModel>(
    layoutId = R.layout.fragment_loyalty_empty,
    viewModelClass = LoyaltyEmptyViewModel::class)
{

    /**
     * Hilt fills both fields before onCreate, and reading them earlier throws because they are
     * lateinit.
     */
    @Inject lateinit var tracker: Tracker
    @Inject lateinit var formValidator: FormValidator

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args by navArgs<LoyaltyEmptyFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, so the view model gets the flag before any view-based observer runs.
        viewModel.setIntentFromEmptyState(args.isIntentFromEmptyState())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle rather than the fragment's, so it follows each view creation
        // and destruction.
        tracker.attach(
            viewLifecycleOwner,
            ScreenView(Section.OTHER, "GarrimexKlubCard"))
        viewLifecycleOwner.lifecycle.addObserver(FormLifecycleObserver(this))

        // This runs on every view creation, so a recreated view with the flag set sends the
        // removeCard event again.
        if (args.isIntentFromEmptyState()) {
            tracker.trackEvent(TrackingEvent(name = "garrimexKlub.removeCard", category = "garrimexKlub", action = "removeCard"))
        }

        // Back pops the whole loyalty_navigation graph inclusively instead of only this sheet, and
        // the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.loyalty_navigation, true)
        }

        observeViewModel()
        bindFormValidation()
    }

    private fun bindFormValidation() {
        // The manual entry is valid when it holds exactly ten digits
        formValidator.observeValidity(
            formValidator.validate(binding.editInputEmptyManualEntry, {
                // For example, 0123456789 passes, while the nine digits 012345678 fail the length
                // check.
                TextUtils.isDigitsOnly(it) && it.hasLength(10)
            })
        ) { viewModel.setFormValid(it) }
    }

    private fun observeViewModel() {
        observe(viewModel.scanCardEvents()) {
            val directions = LoyaltyEmptyFragmentDirections.actionToScanCard()
            findNavController().navigateTo(directions)
        }
        observe(viewModel.retailTransitionEvents()) {
            findNavController().navigateToRetailTransition(it)
        }

        // The URI is parsed on each event, and the graph's deep-link matching picks the
        // destination instead of generated directions.
        observe(viewModel.deepLinkEvents()) {
            val navRequest = NavDeepLinkRequest.Builder
                .fromUri(Uri.parse(DeepLinks.loyaltyDeepLink()))
                .build()
            findNavController().navigate(navRequest)
        }
        observe(viewModel.openUrlEvents()) {
            requireActivity().openUrl(it)
        }
        observe(viewModel.cardInfoEvents()) {
            val directions = LoyaltyEmptyFragmentDirections.actionToCardInfo()
            findNavController().navigateTo(directions)
        }
        observe(viewModel.addCardEvents()) {
            // Unlike the other directions, this one carries an argument, fixed to true here.
            val directions = LoyaltyEmptyFragmentDirections.actionToAddCard(true)
            findNavController().navigateTo(directions)
        }
        observe(viewModel.registrationEvents()) {
            val directions = LoyaltyEmptyFragmentDirections.actionToRegistration()
            findNavController().navigateTo(directions)
        }
        observe(viewModel.closeEvents()) {
            // The payloads of close, info and error events are ignored, so each info or error
            // snackbar shows a fixed string.
            closeFragment()
        }
        observe(viewModel.infoMessageEvents()) {
            snackbar(R.string.loyalty_info_message)
                .show()
        }
        observe(viewModel.errorMessageEvents()) {
            snackbar(R.string.loyalty_error_message)
                .show()
        }
    }
}
