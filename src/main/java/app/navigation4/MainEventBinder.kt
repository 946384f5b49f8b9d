/*
 * Routes one-shot events published by the GamingNotifier to several targets: screens, a snackbar,
 * a notification permission request and the responsible-gambling limits banner of MainActivity.
 * Each signal is a LiveData of Event values. observeEvent subscribes to each one with the activity
 * as lifecycle owner, so handlers run only while the activity is at least started. The permission
 * launcher is registered when the binder is built, and bindObservers must then be called once to
 * start every subscription. The snackbar field and its callback are shared state: when a shown
 * snackbar is dismissed, the queue entry for the current destination is dismissed too.
 */
package app.navigation4

import androidx.core.text.HtmlCompat
import android.Manifest
import android.os.Build
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.common.event.Event
import app.common.event.EventObserver
import app.gaming.alerts.GamingNotifier
import app.graph.GraphIds
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import app.di4.NavigationActions as MainDirections
import app.ids.AppResources
import app.ids.Constants
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.lottery.menu.AppTransition
import app.main.SlideAnimator
import app.snackbar.makeSnackbar
import limits.RgLimitsState
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController

class MainEventBinder(
    private val activity: MainActivity,
    private val navController: NavController,
    private val navigationQueue: GamingNotifier,
    private val rgLimitsTextView: TextView
)
{

    /**
     * AndroidX only accepts registerForActivityResult before the activity reaches STARTED, so the
     * binder has to be constructed before then. Whatever the user answers, the result only
     * dismisses the current destination's queue entry.
     */
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            refreshNavigationQueue(granted)
        }
    private var snackbar: Snackbar? = null
    /**
     * Runs on every kind of dismissal: timeout, swipe or action. currentDestination is null before
     * a graph is set, and then null is passed on as the id.
     */
    private val snackbarCallback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar, event: Int) {
            super.onDismissed(snackbar, event)
            navigationQueue.dismissById(navController.currentDestination?.id)
        }
    }

    private fun observeTutorialEnter() {
        navigationQueue.promptSignal.observeEvent {
            navController.navigateToDirections(
                MainDirections.tutorial(
                    OpenTutorialPayload(AppTransition.ENTER_APP)
                )
            )
        }
    }

    private fun refreshNavigationQueue(granted: Boolean) {
        navigationQueue.dismissById(navController.currentDestination?.id)
    }


    private fun observeOpenDetail() {
        navigationQueue.detailSignal.observeEvent {
            activity.showConsentBanner(it)
        }
    }

    private fun observeBiometricToggle() {
        navigationQueue.choiceSignal.observeEvent {
            navController.navigateToDirections(
                MainDirections.obveNorDialog(
                    it
                )
            )
        }
    }

    private fun observeRegistrationStatus() {
        navigationQueue.finishSignal.observeEvent {
            navController.navigateToDirections(
                MainDirections.registrationStatus()
            )
        }
    }

    private fun observeSetupPrompt() {
        navigationQueue.fallbackSignalAlt.observeEvent {
            // With inclusive set to true, the setup prompt itself is popped along with every entry
            // above it. If the prompt is not on the back stack, nothing is popped.
            navController.popBackStack(
                GraphIds.setupPromptDestination,
                true
            )
        }
    }

    private fun observeTutorialFinish() {
        navigationQueue.infoSignal.observeEvent {
            navController.navigateSafely(Constants.tutorialFinishDestination)
        }
    }

    private fun observeStringNavigation() {
        navigationQueue.alertSignal.observeEvent {
            navController.navigateToDirections(
                MainDirections.rating(
                    it
                )
            )
        }
    }

    private fun observeFeedback() {
        navigationQueue.tutorialSignal.observeEvent {
            navController.navigateSafely(Constants.settingsDestination)
        }
    }

    private fun observeResponsibleGamblingNavigation() {
        navigationQueue.errorSignal.observeEvent {
            navController.navigateSafely(Constants.errorDestination)
        }
        navigationQueue.warningSignal.observeEvent {
            navController.navigateSafely(Constants.warningDestination)
        }
    }

    private fun observeSnackbarRequests() {
        navigationQueue.defaultSignal.observeEvent {
            // The previous snackbar is detached from the callback before it is dismissed.
            // Replacing it therefore does not dismiss a queue entry as if the user had closed it,
            // and only the newest snackbar reports its dismissal.
            dismissSnackbar()
            snackbar = makeSnackbar(
                activity,
                AppResources.defaultSnackbarMessage,
                Snackbar.LENGTH_LONG
            ).addCallback(snackbarCallback)
            snackbar?.show()
        }
    }

    private fun observeLegal() {
        navigationQueue.closeSignal.observeEvent {
            navController.navigateToDirections(
                MainDirections.legal()
            )
        }
    }

    /**
     * Each limits event first drops any snackbar and empties the whole queue. Only then does it
     * pick the banner text.
     */
    private fun observeRgLimits() {
        navigationQueue.limitsSignal.distinctUntilChanged().observeEvent {
            dismissSnackbar()
            navigationQueue.clearQueue()
            // The when lists every RgLimitsState without an else, so a new state will not compile
            // until it is mapped here. HIDDEN maps to null, which slides the banner out. For
            // example, RG_LIMITS_SET_PARTIAL picks rgLimitsSetPartial, whose HTML is parsed, set
            // on the view and slid in.
            val resource = when (it) {
                RgLimitsState.RG_LIMITS_SET_FULL -> AppResources.rgLimitsSetFull
                RgLimitsState.RG_LIMITS_SET_PARTIAL -> AppResources.rgLimitsSetPartial
                RgLimitsState.RG_LIMITS_UNSET -> AppResources.rgLimitsUnset
                RgLimitsState.UNKNOWN -> AppResources.rgLimitsUnknown
                RgLimitsState.HIDDEN -> null
            }

            val rgLimitsTextView = rgLimitsTextView

            if (resource != null) {
                // Flag 0 is the legacy HTML mode. The parsed message's plain text, without markup,
                // becomes the tag that dismisses the matching queue entry before the banner shows
                // the styled text.
                val styledText = HtmlCompat.fromHtml(rgLimitsTextView.context.getString(resource), 0, null, null)
                navigationQueue.dismissByTag(styledText.toString())
                rgLimitsTextView.text = styledText
                SlideAnimator.slideIn(rgLimitsTextView)
            } else {
                SlideAnimator.slideOut(rgLimitsTextView)
            }
        }
    }

    private fun observeNotificationPermission() {
        navigationQueue.fallbackSignal.observeEvent {
            // POST_NOTIFICATIONS is a runtime permission only from API 33 onward. Older versions
            // grant it at install, so they take the granted path directly without a prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                refreshNavigationQueue(true)
            }
        }
    }

    /**
     * Each call adds a fresh observer to every signal, so calling it twice would handle each event
     * twice.
     */
    fun bindObservers() {
        observeTutorialEnter()
        observeOpenDetail()
        observeRgLimits()
        observeFeedback()
        observeResponsibleGamblingNavigation()
        observeSetupPrompt()
        observeTutorialFinish()
        observeStringNavigation()
        observeBiometricToggle()
        observeLegal()
        observeSnackbarRequests()
        observeNotificationPermission()
        observeRegistrationStatus()
    }

    /**
     * Does nothing when no snackbar has been shown yet. The field keeps the dismissed snackbar
     * until the next request replaces it.
     */
    private fun dismissSnackbar() {
        snackbar?.removeCallback(snackbarCallback)
        snackbar?.dismiss()
    }

    /**
     * LiveData removes these observers when the activity is destroyed. EventObserver hands the
     * handler the event's content of type T.
     */
    private fun <T> LiveData<Event<T>>.observeEvent(event: (T) -> Unit) {
        observe(
            activity,
            EventObserver { event(it) })
    }

}
