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
import app.host.findScreenHost
import app.info.ContentPublic
import app.info.InfoNavIds
import app.info.InfoStrings
import app.info.SupportViewModel
import app.screen.ScreenRoute
import app.toolbar.openLink
import app.toolbar.sendEmail
import app.tracking4.ScreenTracker
import analytics.events.GenericEvent
import app.errors2.ActivityScreenProvider
import cz.garrimex.loterie.core.website.UrlWithHeaders
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Info screen rendered in Compose; button clicks go to SupportViewModel, which emits one event per
 * navigation or external action.
 */
@AndroidEntryPoint
class InfoFragment : InfoHiltFragment() {

    /**
     * viewModels() scopes the view model to this fragment, not the activity.
     */
    private val viewModel: SupportViewModel by viewModels()

    @Inject
    lateinit var tracker: ScreenTracker

    private fun observeEvents() = with(viewModel) {
        observeWithViewLifecycle(contactSupportEvent) { requireActivity().openLink(it) }
        observeWithViewLifecycle(settingsEvent) {
            findNavController().navigateToDirections(InfoDirections.actionToSettings())
        }
        observeWithViewLifecycle(helpEvent) { findNavController().navigateSafely(InfoNavIds.helpDestination) }
        observeWithViewLifecycle(complaintsEvent) {
            // Complaints navigation and the claim-form tracking event always fire together,
            // navigation first.
            findNavController().navigateToDirections(InfoDirections.actionToComplaints())
            openClaimForm()
        }
        observeWithViewLifecycle(emailEvent) {
            requireActivity().sendEmail(getString(InfoStrings.contactEmail), getString(InfoStrings.emailSubject))
        }
        observeWithViewLifecycle(webLinkEvent) {
            findNavController().navigateToDirections(InfoDirections.actionToWebView(UrlWithHeaders(it)))
        }
        observeWithViewLifecycle(aboutEvent) { findNavController().navigateSafely(InfoNavIds.aboutDestination) }
        // When findScreenHost returns null, the event is dropped.
        observeWithViewLifecycle(hostActionEvent) { findScreenHost()?.performHostAction() }
    }

    /**
     * Only records the tracking event; the caller handles the navigation.
     */
    private fun openClaimForm() {
        tracker.track(
            GenericEvent(
                objectType = "externalLink",
                action = "reclamation",
                detail2 = "claimForm"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking is tied to the view lifecycle before any event observer is registered.
        tracker.attach(viewLifecycleOwner, ActivityScreenProvider(ScreenRoute.OTHER, "informace"))
        observeEvents()
    }

    @Composable
    override fun ComposeScreen() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes afterwards.
        val items by viewModel.items.collectAsStateWithLifecycle()
        ContentPublic(
            items = items,
            modifier = Modifier.fillMaxSize(),
            onButtonClick = viewModel::onButtonClicked
        )
    }
}
