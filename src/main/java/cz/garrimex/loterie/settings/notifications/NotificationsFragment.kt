/*
 * Hosts the notification settings screen. Compose content is drawn from the view model's uiState,
 * and the user's actions are routed back to view model methods. Three event streams from the view
 * model are answered with side effects: navigating to the time picker, showing a snackbar that
 * leads to app settings, or opening an external link. onViewCreated attaches the tracker, binds
 * the snackbar holder to the fragment lifecycle and then starts observing. The shown snackbar is
 * stored in the holder so the SnackbarHost getter can return it.
 */
package cz.garrimex.loterie.settings.notifications

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import app.defaults.navigateToDirections
import app.defaults.observeWithViewLifecycle
import app.defaults.openAppSettings
import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider
import app.preferences.viewmodel.NotificationSettings
import app.preferences.viewmodel.NotificationsFragmentBase
import app.preferences.viewmodel.BravoVelViewModel
import app.push.StringIds
import app.screen.ScreenRoute
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbarWithText
import app.toolbar.openExternalLink
import app.tracking4.ScreenTracker
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.notification.NotificationsState
import javax.inject.Inject

internal class NotificationsFragment : NotificationsFragmentBase(), SnackbarHost {
    @Inject
    lateinit var tracker: ScreenTracker

    private val snackbarHolder = SnackbarHolder()

    private val screenInfo = ActivityScreenProvider(ScreenRoute.ACCOUNT, "nastaveniNotifikaci")
    private val viewModel: BravoVelViewModel by viewModels()

    private fun observeState() {
        // Each stream is observed with the view lifecycle, so handlers stop when the view is
        // destroyed.
        observeWithViewLifecycle(viewModel.lotteryTagEvents) { lotteryTag: LotteryTag -> navigateToTimePicker(lotteryTag) }
        // The event value is cast to String, and a value of any other type throws
        // ClassCastException.
        observeWithViewLifecycle(viewModel.pushEvents) { packageName -> showPermissionSnackbar(packageName as String) }
        observeWithViewLifecycle(viewModel.linkEvents) { link -> openLink(link) }
    }

    private fun navigateToTimePicker(lotteryTag: LotteryTag) {
        val action = NotificationsDirections.toTimePickerAction(lotteryTag)

        findNavController().navigateToDirections(action)
    }

    private fun showPermissionSnackbar(packageName: String) {
        val message = getString(StringIds.appSettingsMessage)
        // A fresh IllegalStateException is wrapped with the settings message and tracked against
        // this screen before the snackbar appears.
        val exception = IllegalStateException()
        val tracked = ThrowableErrorProvider(
            source = screenInfo,
            throwable = exception,
            message = message
        )
        tracker.track(tracked)

        val snackbar =
            makeSnackbarWithText(message, Snackbar.LENGTH_LONG)
                .setAction(StringIds.appSettingsAction) { view ->
                    openAppSettings(packageName, view)
                }
        snackbar.show()
        // The holder keeps the snackbar after show(), so getSnackbar returns the latest one until
        // the holder clears it.
        attachSnackbar(snackbar)
    }

    private fun openAppSettings(packageName: String, view: View) {
        // With one argument, this call resolves to the imported openAppSettings helper, not to
        // this two-parameter method.
        openAppSettings(packageName)
    }

    private fun openLink(link: String) {
        val activity = requireActivity()

        activity.openExternalLink(link)
    }

    private fun unwrapState(state: State<NotificationsState>): NotificationsState {
        return state.value
    }

    /**
     * Returns null when the holder has no snackbar.
     */
    override fun getSnackbar(): Snackbar? = snackbarHolder.getSnackbar()

    fun bindLifecycle(lifecycle: Lifecycle) {
        snackbarHolder.observeLifecycle(lifecycle)
    }

    fun attachSnackbar(snackbar: Snackbar) {
        snackbarHolder.setSnackbar(snackbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, screenInfo)
        // The holder gets the fragment lifecycle, not viewLifecycleOwner, unlike the event
        // observers.
        bindLifecycle(lifecycle)
        observeState()
    }

    @Composable
    override fun composeContent() {
        // Collection runs only while the lifecycle is at least STARTED, and the returned State
        // recomposes this content on each new value.
        val state: State<NotificationsState> = viewModel.uiState.collectAsStateWithLifecycle()
        val notificationsValue = unwrapState(state)

        // Method references pass the consent updates, the tag selection and the link requests to
        // the view model. The tag and link requests come back through the streams observed in
        // observeState.
        NotificationSettings(
            notificationsValue,
            viewModel::updatePurposeConsent,
            viewModel::updateConsentItem,
            viewModel::emitLotteryTag,
            viewModel::fetchLink
        )
    }
}
