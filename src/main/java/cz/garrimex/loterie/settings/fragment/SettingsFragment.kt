/*
 * Runs the security settings screen, turning view-model events into navigation or an error
 * snackbar. onViewCreated attaches tracking, ties the snackbar holder to the fragment lifecycle,
 * sets touch listeners on the switches and subscribes to the view model. onStart asks the view
 * model to refresh its status on every start. Separate event streams lead to the PIN flows, the
 * web view, another settings screen or home. The UI state only decides whether the biometrics
 * switch is visible and what it says.
 */
package cz.garrimex.loterie.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.auth.navigateToPinFlow
import app.auth2.BiometricType
import app.binding2.SettingsBindingBase
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.setOnMoveTouchListener
import app.errors2.ActivityScreenProvider
import app.errors2.MessageDataProvider
import app.push.R
import app.push.Visibility
import app.screen.ScreenRoute
import app.security.settings.SecuritySettingsViewModel
import app.snackbar.SnackbarHolder
import app.snackbar.SnackbarHost
import app.snackbar.makeSnackbarWithText
import app.tracking4.ScreenTracker
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.user.model.enums.PinFlowType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment :
    SettingsFragmentBase<SettingsBindingBase, SecuritySettingsViewModel>(
        R.layout.fragment_settings,
        SecuritySettingsViewModel::class
    ),
    SnackbarHost {
    /**
     * Holds the snackbar that getSnackbar returns. observeLifecycle binds it to the fragment's
     * lifecycle.
     */
    private val snackbarDelegate = SnackbarHolder()

    @Inject
    lateinit var tracker: ScreenTracker

    override fun getSnackbar(): Snackbar? = snackbarDelegate.getSnackbar()

    /**
     * Example: FACE or IRIS gives the face label, while FINGERPRINT, GENERIC and NONE give the
     * fingerprint label. The when has no else branch, so a new BiometricType case must be mapped
     * here before this compiles.
     */
    private fun biometricLabel(state: Visibility.Shown): String {
        val resId = when (state.type) {
            BiometricType.FACE, BiometricType.IRIS -> R.string.settings_biometry_face
            BiometricType.FINGERPRINT, BiometricType.GENERIC, BiometricType.NONE -> R.string.settings_biometry_fingerprint
        }
        return requireContext().getString(resId)
    }

    private fun bindViewModel() {
        // These subscriptions follow the view lifecycle, so this must run after the view exists,
        // as it does from onViewCreated. Confirm, warning and activate open the PIN flow as
        // CHANGE_PASSWORD, BIOMETRY and ONBOARDING respectively.
        observeWithViewLifecycle(viewModel.getShowConfirmEvent()) {
            findNavController().navigateToPinFlow(PinFlowType.CHANGE_PASSWORD)
        }
        observeWithViewLifecycle(viewModel.getShowWarningEvent()) {
            findNavController().navigateToPinFlow(PinFlowType.BIOMETRY)
        }
        observeWithViewLifecycle(viewModel.getShowActivateEvent()) {
            findNavController().navigateToPinFlow(PinFlowType.ONBOARDING)
        }
        // The emitted url is wrapped in UrlWithHeaders and becomes the webArguments of the
        // web-view destination.
        observeWithViewLifecycle(viewModel.getShowRemoveEvent()) { url ->
            findNavController().navigateToDirections(SettingsFragmentDirections.actionToWebView(UrlWithHeaders(url)))
        }
        observeWithViewLifecycle(viewModel.getShowSettingsEvent()) {
            findNavController().navigateSafely(R.id.action_to_settings)
        }
        observeWithViewLifecycle(viewModel.getShowAdminEvent()) {
            findNavController().navigateToDirections(SettingsFragmentDirections.actionToHome())
        }
        observeWithViewLifecycle(viewModel.getShowErrorEvent()) {
            showError(getString(R.string.settings_error))
        }
        // Hidden only hides the switch and leaves its old text in place. Shown makes it visible
        // and relabels it from the biometric type.
        observeNonNull(viewModel.getUiState()) { state ->
            binding.biometricsSwitch.apply {
                isVisible = state is Visibility.Shown
                when (state) {
                    is Visibility.Shown -> text = biometricLabel(state)
                    Visibility.Hidden -> Unit
                }
            }
        }
    }

    private fun setupSwitches() {
        listOf(binding.notificationsSwitch, binding.biometricsSwitch, binding.offersSwitch)
            .forEach { it.setOnMoveTouchListener() }
    }

    /**
     * The message is reported to the tracker before it is shown. attachSnackbar then stores the
     * snackbar so getSnackbar can return it.
     */
    private fun showError(errorMessage: String) {
        tracker.track(MessageDataProvider(analyticsScreen, errorMessage))
        val snackbar = makeSnackbarWithText(errorMessage, Snackbar.LENGTH_LONG)
        snackbar.show()
        attachSnackbar(snackbar)
    }

    /**
     * Although declared below the functions, this is set at construction, before onViewCreated and
     * showError read it.
     */
    private val analyticsScreen = ActivityScreenProvider(ScreenRoute.ACCOUNT, "nastaveni")

    fun observeLifecycle(lifecycle: Lifecycle) {
        snackbarDelegate.observeLifecycle(lifecycle)
    }

    fun attachSnackbar(snackbar: Snackbar) {
        snackbarDelegate.setSnackbar(snackbar)
    }

    /**
     * Refreshing here rather than in onViewCreated reloads the status every time the fragment
     * starts, not only when it is first created.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, analyticsScreen)

        // This passes the fragment's own lifecycle, not viewLifecycleOwner, so the snackbar holder
        // follows the fragment rather than its view.
        observeLifecycle(lifecycle)
        setupSwitches()
        bindViewModel()
    }
}
