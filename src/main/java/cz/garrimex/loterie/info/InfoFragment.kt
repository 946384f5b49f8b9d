/*
 * Hosts the info screen's Compose content and reacts to SupportViewModel events. composeContent
 * renders the items collected from viewModel.scope and sends each button click to onButtonClick.
 * onViewCreated attaches tracking and subscribes to the events. Those events lead to destinations,
 * web pages, an email, the tutorial or the system share chooser.
 */
package cz.garrimex.loterie.info

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.info.ContentPublic
import app.info.InfoNavIds
import app.info.InfoStrings
import app.info.SupportViewModel
import app.screen.ScreenRoute
import android.content.Intent
import app.di4.NavigationActions
import app.lottery.menu.AppTransition
import cz.garrimex.loterie.core.ui.sendEmail
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import app.tracking4.ScreenTracker
import analytics.events.GenericEvent
import app.errors2.ActivityScreenProvider
import cz.garrimex.loterie.core.website.UrlWithHeaders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InfoFragment : InfoHiltFragment() {

    /**
     * Scoped to this fragment, so the same instance serves both the Compose content and the event
     * observers.
     */
    private val viewModel: SupportViewModel by viewModels()

    @Inject
    lateinit var tracker: ScreenTracker

    private fun observeEvents() = with(viewModel) {
        observeWithViewLifecycle(contactSupportEvent) {
            findNavController().navigateSafely(InfoNavIds.contactSupportDestination)
        }
        // Navigates to complaints first, then records the claim-form tracking event.
        observeWithViewLifecycle(claimFormEvent) {
            findNavController().navigateToDirections(InfoDirections.actionToComplaints())
            openClaimForm()
        }
        observeWithViewLifecycle(contactsEvent) {
            // Hands the contact address and subject strings to sendEmail on the hosting activity.
            requireActivity().sendEmail(getString(InfoStrings.contactEmail), getString(InfoStrings.emailSubject))
        }
        // The FAQ and game-limits payloads are URLs, and both open through the same web view
        // action.
        observeWithViewLifecycle(faqEvent, ::openWebLink)
        observeWithViewLifecycle(gameLimitsEvent, ::openWebLink)
        observeWithViewLifecycle(aboutAppEvent) { findNavController().navigateSafely(InfoNavIds.aboutDestination) }
        // The tutorial opens with the BACK_TO_APP transition in its payload.
        observeWithViewLifecycle(tutorialEvent) {
            findNavController().navigateToDirections(
                NavigationActions.tutorial(OpenTutorialPayload(AppTransition.BACK_TO_APP))
            )
        }
        observeWithViewLifecycle(shareAppEvent) {
            // ACTION_SEND with type text/plain carries only the share text. createChooser with a
            // null title shows the system chooser without a custom heading.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(InfoStrings.shareText))
            startActivity(Intent.createChooser(share, null))
        }
    }

    private fun openWebLink(url: String) {
        findNavController().navigateToDirections(InfoDirections.actionToWebView(UrlWithHeaders(url)))
    }

    /**
     * Only records the analytics event; the navigation happens in the claimFormEvent observer.
     */
    private fun openClaimForm() {
        tracker.trackEvent(
            GenericEvent(
                category = "externalLink",
                action = "reclamation",
                label = "claimForm"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking uses the OTHER route and the "informace" screen name.
        tracker.attach(viewLifecycleOwner, ActivityScreenProvider(ScreenRoute.OTHER, "informace"))
        observeEvents()
    }

    @Composable
    override fun composeContent() {
        // Collection stops while the lifecycle is below STARTED. Each new list recomposes
        // ContentPublic.
        val items by viewModel.scope.collectAsStateWithLifecycle()
        ContentPublic(
            items = items,
            modifier = Modifier.fillMaxSize(),
            onButtonClick = viewModel::onButtonClick
        )
    }
}
