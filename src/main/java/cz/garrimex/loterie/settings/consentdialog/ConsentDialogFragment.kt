/*
 * Shows the consent dialog, which the user cannot cancel, and turns view model events into
 * navigation, sharing a built link, a snackbar about web marketing, and tracking calls. Every
 * tracking call goes through sendConsentEvent, which wraps createConsentEvent with a fixed screen
 * and the consents message.
 */
package cz.garrimex.loterie.settings.consentdialog

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import cz.garrimex.loterie.settings.fragment.purposeDescription
import cz.garrimex.bravovel.model.Purpose

import navigationutils.navigateBack

import trackingenums.TrackingAction
import trackingenums.TrackingType

import screentypes.ScreenType

import activityutils.shareLinks

import settingsbinding.ConsentDialogBinding

import settingsmodule.LinkBuilder
import settingsmodule.SettingsLayouts
import settingsmodule.SettingsStrings

import app.snackbar.makeSnackbar

import tracker.Tracker

import trackingevents.TrackingEvent

import trackingscreens.TrackingScreen

/**
 * Dialog fragment with the consents, backed by [ConsentDialogViewModel].
 */
class ConsentDialogFragment :
    BaseConsentDialogFragment<ConsentDialogBinding, ConsentDialogViewModel>(
        SettingsLayouts.consentDialog,
        ConsentDialogViewModel::class
    ) {
    /**
     * Both must be assigned before onViewCreated, because the view-tracking call there uses
     * tracker at once; reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var linkBuilder: LinkBuilder
    lateinit var tracker: Tracker

    /**
     * Every event built here shares the "consents" category and the DIALOG type; only id, message
     * and action vary.
     */
    private fun createConsentEvent(
        id: String,
        message: String,
        action: TrackingAction
    ) = TrackingEvent(
            id,
            "consents",
            message,
            TrackingType.DIALOG,
            action
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendConsentEvent("consents", TrackingAction.VIEW)
        // Back presses and taps outside no longer close the dialog, which leaves closing to
        // closeEvent.
        isCancelable = false
        bindActions()
    }

    /**
     * Observes the view model events: closing the dialog, opening the built link, showing info
     * about the web marketing purpose and tracking the clicks.
     */
    private fun bindActions() {

        observeEvent(
            viewModel.closeEvent,
            { _ ->
                findNavController().navigateBack()
            }
        )

        observeEvent(
            viewModel.linkEvent,
            { _ ->
                val shareText = linkBuilder.buildLink()
                requireActivity().shareLinks(shareText)
            }
        )

        observeEvent(
            viewModel.marketingInfoEvent,
            { _ ->
                val expandedPurpose = purposeDescription(
                        requireContext(),
                        Purpose.WEB_MARKETING
                )
                makeSnackbar(expandedPurpose).show()
            }
        )

        // Click tracking uses separate events from the close action, so closeClickEvent only
        // records the click and does not navigate by itself.
        observeEvent(
            viewModel.consentsClickEvent,
            { _ ->
                sendConsentEvent("consents", TrackingAction.CLICK)
            }
        )

        observeEvent(
            viewModel.closeClickEvent,
            { _ ->
                sendConsentEvent("consents.close", TrackingAction.CLICK)
            }
        )
    }

    private fun sendConsentEvent(
        name: String,
        action: TrackingAction
    ) {
        with(tracker) {
            // The message is resolved from string resources on each call.
            track(
                TrackingScreen(ScreenType.LIST, "loterie"),
                createConsentEvent(name, getString(SettingsStrings.consentsMessage), action)
            )
        }
    }

}
