/*
 * Runs a PIN and biometric login screen. PIN keyboard input and biometric prompt signatures go to
 * LoginViewModel.loginWithCredentials. The fragment reacts to the model's observed states by
 * shaking the PIN field, showing snackbars, tracking events, toggling the biometry button or
 * navigating away. The back-press callback and the remaining-attempts fetch are set up in
 * onCreate, while observers and view wiring wait for onViewCreated because they need the view
 * lifecycle and the binding. The biometry button is disabled while a prompt is open and is
 * re-enabled on dismiss or success only if the view is still resumed.
 */
package cz.garrimex.loterie.user.simplelogin

import app.analytics.events.LoginEvent
import app.analytics.events.LoginFailedEvent
import app.analytics.events.LoginMethod
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.auth.biometricButtonIconRes
import app.auth.errorMessage
import biometry.BiometricPromptLauncher
import biometry.BiometryHelper
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.user.registration.PlayerSession
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.PinKeyboardBindingBase
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import login.AuthType
import app.login3.LoginViewModel
import app.screen.ScreenRoute
import app.errors2.ActivityScreenProvider
import app.errors2.MessageDataProvider
import app.snackbar.makeSnackbarWithText
import app.tracking4.ScreenTracker
import app.ids.ActionToRegistrationDirections
import app.ids.BindingIds
import usermodule.R

@AndroidEntryPoint
class SimpleLoginFragment : SimpleLoginFragmentBase(BindingIds.fragment_simple_login, LoginViewModel::class) {

    /**
     * One screen descriptor is shared by the tracker attachment in onViewCreated and by every
     * error message tracked in onError, so both report under the same route and name.
     */
    private val trackingEvent = ActivityScreenProvider(
        ScreenRoute.ACCOUNT_LOGIN,
        "simpleLogin"
    )

    @Inject
    lateinit var tracker: ScreenTracker

    @Inject
    lateinit var powerAuthProxy: BiometryHelper

    @Inject
    lateinit var biometryDialogComposer: BiometricPromptLauncher

    private fun registerBackHandler() {
        // The fragment itself is the lifecycle owner, so the callback survives view recreation and
        // is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = ::onBackPressed
        )
    }

    private fun onBackPressed(callback: OnBackPressedCallback) {
        // Inclusive pop: the login screen itself is removed too, not just the screens above it.
        findNavController().popBackStack(R.id.loginDestination, true)
    }

    /**
     * Every observer here is tied to the view lifecycle, so this must run from onViewCreated; the
     * let calls skip null emissions.
     */
    private fun observeViewModel() = with(viewModel as LoginViewModel) {
        observeNonNull(blockedState, ::onBiometryVisibilityChanged)
        observeWithViewLifecycle(passwordResetState) { onPopBack() }
        observeWithViewLifecycle(biometryResultState) { it?.let(::onAuthTypeConfirmed) }
        // Any emission of biometryErrorState opens the biometric prompt again, subject to the API
        // check in onBiometryRequested.
        observeWithViewLifecycle(biometryErrorState) { onBiometryRequested() }
        // Any emission on loginSuccessState shakes and clears the PIN field.
        observeWithViewLifecycle(loginSuccessState) { onPinError() }
        observeWithViewLifecycle(errorState) { it?.let(::onError) }
        // Each AuthType emitted here is tracked as a LoginFailedEvent.
        observeWithViewLifecycle(loginTypeState, ::onAuthTypeSelected)
        // A non-null PlayerSession emitted here leads to the registration screen.
        observeWithViewLifecycle(loginFailureState) { it?.let(::onLoginSucceeded) }
    }

    private fun onBiometryRequested() {
        // Below API level 23 an emitted biometry error opens nothing, while a click on the
        // biometry button has no such check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            authenticateWithBiometry()
        }
    }

    private fun onPinError() = with(binding as PinKeyboardBindingBase) {
        val errorAnim = AnimationUtils.loadAnimation(
            pinView.context,
            R.anim.shake
        )

        pinView.startAnimation(errorAnim)
        // The entered digits are discarded, so the next attempt starts from an empty field.
        pinView.clearPin()
    }

    private fun onError(throwable: Throwable) {
        val context = requireContext()
        // The message is derived once, so the tracked text and the snackbar text are always the
        // same.
        val message = throwable.errorMessage(context)

        tracker.track(
            MessageDataProvider(
                trackingEvent,
                message
            )
        )

        makeSnackbarWithText(message, Snackbar.LENGTH_LONG).show()
    }

    private fun onAuthTypeSelected(it: AuthType) {
        tracker.trackEvent(
            LoginFailedEvent(
                it.toTrackingMethod()
            )
        )
    }

    private fun onLoginSucceeded(session: PlayerSession) {
        val params = ActionToRegistrationDirections.toRegistration(session)
        findNavController().navigateToDirections(params)
    }

    private fun onBiometryVisibilityChanged(visible: Boolean) = with(binding as PinKeyboardBindingBase) {
        keyboardView.setBiometryVisibility(visible)
    }

    private fun onPopBack() {
        findNavController().popBackStackSafely()
    }

    private fun onAuthTypeConfirmed(it: AuthType) {
        tracker.trackEvent(
            LoginEvent(
                it.toTrackingMethod()
            )
        )

        // This pop is inclusive, as on back press, so a confirmed login leaves no login screen on
        // the back stack.
        findNavController().popBackStack(R.id.loginDestination, true)
    }

    private fun setupPinView() = with(binding as PinKeyboardBindingBase) {
        keyboardView.setupWithPinView(pinView)

        // The icon is picked from the biometry type that the helper reports.
        keyboardView.setBiometryIcon(powerAuthProxy.biometryType.biometricButtonIconRes())
        keyboardView.setOnBiometryClickListener(::onBiometryClick)
        pinView.addOnPinEnteredListener(::onPinEntered)
        pinView.addOnPinChangedListener(::onPinChanged)
    }

    private fun onBiometryClick() {
        authenticateWithBiometry()
    }

    /**
     * A full PIN is sent with biometry null, and onBiometrySuccess sends the reverse pair, so each
     * call carries exactly one credential.
     */
    private fun onPinEntered(pin: String) {
        (viewModel as LoginViewModel).loginWithCredentials(
            pin = pin,
            biometry = null
        )
    }

    private fun onPinChanged(pin: String) {
        (viewModel as LoginViewModel).onPinChanged(pin)
    }

    private fun enableBiometry() {
        // Prompt callbacks can arrive after the view is gone or paused, and the binding is then
        // left untouched, so the button stays disabled in that case.
        if (view != null &&
            viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            (binding as PinKeyboardBindingBase).keyboardView.setBiometryEnabled(true)
        }
    }

    /**
     * The button stays disabled while the prompt is open, and enableBiometry reverses this on
     * dismiss or success.
     */
    private fun authenticateWithBiometry() {
        (binding as PinKeyboardBindingBase).keyboardView
            .setBiometryEnabled(false)

        biometryDialogComposer.showBiometricPrompt(
            fragmentActivity = requireActivity(),
            lifecycle = viewLifecycleOwner.lifecycle,
            onDismiss = ::onBiometryDialogDismissed,
            onSuccess = ::onBiometrySuccess,
        )
    }

    private fun onBiometryDialogDismissed() {
        enableBiometry()
    }

    private fun onBiometrySuccess(signature: ByteArray) {
        (viewModel as LoginViewModel).loginWithCredentials(
            pin = null,
            biometry = signature
        )

        enableBiometry()
    }

    /**
     * PIN maps to PIN, and every other AuthType is tracked as BIOMETRY.
     */
    private fun AuthType.toTrackingMethod() = when (this) {
        AuthType.PIN -> LoginMethod.PIN
        else -> LoginMethod.BIOMETRY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These run once per fragment instance rather than once per view, so coming back with a
        // new view neither re-registers the callback nor refetches the remaining attempts.
        registerBackHandler()
        (viewModel as LoginViewModel).fetchRemainingAttempts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen tracking follows the view lifecycle and uses the same trackingEvent that onError
        // reports with.
        tracker.attach(viewLifecycleOwner, trackingEvent)

        observeViewModel()
        setupPinView()
    }
}
