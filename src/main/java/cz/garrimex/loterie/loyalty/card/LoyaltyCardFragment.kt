/*
 * Shows a loyalty card's number and barcode, switches the title and action text between normal and
 * confirm modes, and turns view-model events into navigation, sharing, clipboard copies and error
 * handling. onViewCreated attaches screen tracking, logs an add-card event when the navigation
 * argument asks for it, installs back handling, wires the button and then starts both observer
 * groups. State and decisions come from the view model. The fragment renders that state and
 * reports clicks, barcode completion and the delete-dialog result back to it.
 */
package cz.garrimex.loterie.loyalty.card

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import clipboard.copyToClipboard

import cz.garrimex.loterie.loyalty.card.FragmentLoyaltyCardBinding

import deeplink.websiteDeepLink

import analytics.events.GenericEvent as ClickEvent

import io.Configuration

import javax.inject.Inject

import loyalty.R

import app.defaults.navigateToDirections as navigateSafe
import app.defaults.observeBackStackResult as observeNavigationResult

import retail.onError
import retail.onRetailTransitionNavigation

import app.errors2.MeasuredLoadTimeScreenProvider as ScreenViewEvent

import app.screen.ScreenRoute as Section

import sharing.shareLink

import app.tracking4.ScreenTracker as Tracker

class LoyaltyCardFragment :
    BaseFragment<FragmentLoyaltyCardBinding, LoyaltyCardViewModel>(
        R.layout.fragment_loyalty_card,
        LoyaltyCardViewModel::class
    ) {
    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var encoder: BarcodeEncoder

    @Inject
    lateinit var configuration: Configuration

    private val args: LoyaltyCardArgs by navArgs()

    /**
     * The encoder draws the barcode into the card's image view in the design foreground colour.
     * Its completion callback tells the view model through onBarcodeRendered, so the view model
     * learns when the image is actually on screen.
     */
    private fun renderBarcode(barcode: String) {
        val imageView = binding.layoutLoyaltyCard.imageLoyaltyCardBarcode
        encoder.render(
            barcode,
            imageView,
            ContextCompat.getColor(requireContext(), design.R.color.barcode_foreground)
        ) {
            viewModel.onBarcodeRendered()
        }
    }

    private fun observeViewModel() {
        observe(viewModel.barcode) { barcode ->
            binding.layoutLoyaltyCard.textLoyaltyCardNumber.text = barcode

            // The view may be gone by the time the posted action runs
            binding.layoutLoyaltyCard.imageLoyaltyCardBarcode.post {
                if (isViewAvailable()) renderBarcode(barcode)
            }
        }

        // Each branch sets both the title and the button text, so switching back from confirm mode
        // never leaves a confirm label showing.
        observe(viewModel.isConfirmVisible) { isVisible ->
            if (isVisible) {
                binding.textLoyaltyCardTitle.setText(R.string.loyalty_card_confirm_title)
                binding.buttonLoyaltyCardAction.setText(R.string.loyalty_card_confirm_action)
            } else {
                binding.textLoyaltyCardTitle.setText(R.string.loyalty_card_title)
                binding.buttonLoyaltyCardAction.setText(R.string.loyalty_card_action)
            }
        }

        observeEvent(viewModel.errors) { errors ->
            onError(requireActivity(), errors)
        }
    }

    private fun observeNavigation() {
        observeEvent(viewModel.retailTransition) { navigationCase ->
            onRetailTransitionNavigation(findNavController(), navigationCase)
        }
        observeEvent(viewModel.confirmDelete) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToConfirmDelete())
        }
        observeEvent(viewModel.openEmptyState) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToEmpty(it))
        }
        observeEvent(viewModel.openInfo) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToInfo())
        }
        observeEvent(viewModel.openHelp) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToHelp())
        }
        observeEvent(viewModel.openSettings) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToSettings(true))
        }
        observeEvent(viewModel.shareCard) {
            shareLink(this, configuration.shareLink)
        }
        observeEvent(viewModel.openWebsite) {
            // The website opens by matching a deep-link URI against the navigation graph rather
            // than through generated directions. It uses plain navigate, not navigateSafe.
            val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(websiteDeepLink())).build()
            findNavController().navigate(request)
        }
        observeEvent(viewModel.copyText) {
            copyToClipboard(requireActivity(), it)
        }
        observeEvent(viewModel.openSupport) {
            findNavController().navigateSafe(LoyaltyCardFragmentDirections.actionToSupport())
        }
        // The Boolean result is ignored, so any result posted under this key confirms the delete. The delete dialog
        // leaves it on this screen's back-stack entry.
        observeNavigationResult(R.id.loyaltyCardFragment, "KEY_CONFIRM_DELETE") { _: Boolean ->
            viewModel.onConfirmDelete()
        }
    }

    private fun onActionClicked(view: View) {
        viewModel.onActionClick()
    }

    /**
     * The encoder is cleared before super.onDestroyView, while the view still exists.
     */
    override fun onDestroyView() {
        encoder.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(
            viewLifecycleOwner,
            ScreenViewEvent(Section.OTHER, "RewardsClubCard")
        )
        // The add-card event is logged only when shouldAddCard is true in the navigation
        // arguments. Opening the card any other way records just the screen view.
        if (args.shouldAddCard) {
            tracker.trackEvent(
                ClickEvent(name = "rewardsClub.addCard", category = "rewardsClub", action = "addCard")
            )
        }

        // Back pops the stack inclusively up to this fragment, so this screen is removed as well.
        // The callback is bound to viewLifecycleOwner and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.loyaltyCardFragment, true)
        }

        // The delete button calls onActionClick on the view model. The screen changes only through
        // the view model's events, such as confirmDelete and isConfirmVisible.
        binding.includeLoyaltyCardActions.layoutActions.buttonLoyaltyCardDelete.setOnClickListener(::onActionClicked)

        // Observers start last, after tracking, back handling and the click listener are in place,
        // and they read the binding that super.onViewCreated has already made available.
        observeViewModel()
        observeNavigation()
    }
}
