/*
 * Compose splash screen that shows a banner state from SplashFragmentViewModel and reports what
 * the user sees and does. composeContent collects the banner state and passes clicks and dismissal
 * straight to the view model. It tracks a VIEW promotion when a non-null banner appears and a show
 * event when isCaldaVexShown turns true. onViewCreated tracks the screen and then observes the
 * view model's events. A close event is tracked, and a no-update event hands control to the host
 * activity's openDeeplink. Update and error events navigate through SplashDirections, and a banner
 * click is tracked and opened as an external link.
 */
package cz.garrimex.loterie.splashscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import ticketui.position.CustomPosition
import ticketui.position.EventAction
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.errors2.ActivityScreenProvider
import app.screen.ScreenRoute
import app.splash.SplashFragmentBase
import app.splash.SplashFragmentViewModel
import app.splash.SplashScreenContent
import app.toolbar.openExternalLink
import app.tracking4.DefaultTracker
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : SplashFragmentBase() {
    @Inject
    lateinit var tracker: DefaultTracker

    private val viewModel: SplashFragmentViewModel by viewModels()

    /**
     * Every tracker call in this fragment passes this value, so all its events share the WELCOME
     * route.
     */
    private val screenTracking = ActivityScreenProvider(
        ScreenRoute.WELCOME,
        "splashScreen",
        "SplashScreenActivity"
    )

    /**
     * Read only when a banner click arrives. While it is null, no banner click is tracked.
     */
    private var pendingBannerUrl: String? = null

    private fun observeCloseClicks() {
        observeWithViewLifecycle(viewModel.closeEvent) {
            tracker.track(
                screenTracking,
                GenericEvent(
                    category = "18screen",
                    action = "closeByCross",
                )
            )
        }
    }

    /**
     * The link fills both promotionId and promotionCode, so the VIEW and CLICK events for one
     * banner carry the same identifiers.
     */
    private fun createBannerEvent(link: String, action: EventAction): PromotionEvent = PromotionEvent(
        promotionId = link,
        promotionName = "splash-banner",
        promotionCode = link,
        promotionPosition = CustomPosition("welcomeScreen"),
        promotionAction = action
    )

    @Composable
    override fun composeContent() {
        val bannerState by viewModel.bannerState.collectAsStateWithLifecycle()

        // Keyed on the banner, so it reruns only when the banner changes and not on every
        // recomposition. A null banner tracks nothing.
        LaunchedEffect(bannerState.banner) {
            if (bannerState.banner != null) {
                tracker.track(
                    screenTracking,
                    createBannerEvent(bannerState.banner!!.link, EventAction.VIEW)
                )
            }
        }

        // Keyed on the flag, so show is tracked each time it becomes true, including a first
        // composition where it starts true. Nothing more is tracked while it stays true.
        LaunchedEffect(bannerState.isCaldaVexShown) {
            if (bannerState.isCaldaVexShown) {
                tracker.track(
                    screenTracking,
                    GenericEvent(
                        category = "18screen",
                        action = "show",
                    )
                )
            }
        }

        SplashScreenContent(
            state = bannerState,
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            onClick = viewModel::onBannerClicked,
            onSecondary = viewModel::dismissAgeLimitWarning,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen view is tracked on each view creation, before any event observer is attached.
        tracker.track(screenTracking)

        observeCloseClicks()

        observeWithViewLifecycle(viewModel.noUpdateEvent) {
            (requireActivity() as SplashScreenActivity).openDeeplink()
        }
        observeWithViewLifecycle(viewModel.forceUpdateEvent) {
            findNavController().navigateToDirections(
                SplashDirections.actionForceUpdate()
            )
        }

        observeWithViewLifecycle(viewModel.bannerClickEvent) { url ->
            pendingBannerUrl = url
            pendingBannerUrl?.let { link ->
                tracker.track(
                    screenTracking,
                    createBannerEvent(link, EventAction.CLICK)
                )
            }

            requireActivity().openExternalLink(url)
        }

        observeWithViewLifecycle(viewModel.updateAvailableEvent) {
            // The event's value is passed on as the navigation argument.
            findNavController().navigateToDirections(
                SplashDirections.actionUpdateAvailable(it)
            )
        }

        observeWithViewLifecycle(viewModel.errorEvent) {
            findNavController().navigateToDirections(
                SplashDirections.actionBannerClick()
            )
        }
    }

}
