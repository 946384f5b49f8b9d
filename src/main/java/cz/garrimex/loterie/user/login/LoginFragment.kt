/*
 * Runs the email login screen. Login starts when the fragment is created. In onViewCreated the
 * screen attaches tracking, redirects to the power-auth destination when that is active, and
 * subscribes to the login view model. Each view-model event goes to one handler, which either
 * navigates (forgot password, registration, password reset, PIN onboarding or back), hides the
 * keyboard, tracks and shows an error, or updates the OTP section. The OTP input reports its edits
 * to the view model, and OTP error codes raise an alert dialog.
 */
package cz.garrimex.loterie.user.login

import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.events.LoginEvent
import app.analytics.events.LoginFailedEvent
import app.analytics.events.LoginMethod
import app.auth.errorMessage
import app.auth.navigateToPinFlow
import app.auth.tryNavigate
import app.binding3.setLinkText
import app.config.provider.getWinCheckHost
import app.consent3.SsoErrorCode
import app.defaults.hideFragmentKeyboard
import app.defaults.navigateSafely
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.ActivityScreenProvider
import app.errors2.MessageDataProvider
import app.ids.ActionToRegistrationDirections
import app.ids.AppResources
import app.ids.BindingIds
import app.ids.Constants
import app.login2.LoginViewModel
import app.login2.ClickableTextHelper
import app.navigation.FragmentStopObserver
import app.password.PasswordResetData
import app.res2.ThemeIds
import app.screen.ScreenRoute
import app.snackbar.makeSnackbarWithText
import app.tracking4.ScreenTracker
import app.ui.binding2.LoginFormBinding
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.user.model.enums.PinFlowType
import cz.garrimex.loterie.user.registration.PlayerSession
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LoginFragment : LoginFragmentBase(BindingIds.fragment_login, LoginViewModel::class) {

    /**
     * The same screen descriptor is used when attaching the tracker and inside tracked error
     * messages, so both are recorded under the login screen.
     */
    private val loginTrackingEvent = ActivityScreenProvider(ScreenRoute.ACCOUNT_LOGIN, "login")

    /**
     * Must be assigned before onViewCreated, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: ScreenTracker

    private fun observeViewModel() = with(viewModel) {
        observeWithViewLifecycle(successEvent, ::navigateToForgotPassword)
        observeWithViewLifecycle(navigateEvent, ::navigateBack)
        observeWithViewLifecycle(errorEvent, ::navigateAfterSessionStart)
        observeWithViewLifecycle(messageEvent, ::navigateToPasswordReset)
        observeWithViewLifecycle(resultEvent, ::handlePinPrompt)
        observeWithViewLifecycle(failureEvent, ::showLoginError)

        observeNonNull(emailText, ::showOtpTitle)

        observeNonNull(emailText, ::showOtpTitleAgain)

        // Only INCORRECT_OTP and EXPIRED_OTP map to a message. For any other code messageResId
        // stays null and no dialog appears.
        observeWithViewLifecycle(otpErrorEvent) { errorCode ->
            val messageResId: Int? = when (errorCode) {
                SsoErrorCode.INCORRECT_OTP -> AppResources.otpIncorrectMessage
                SsoErrorCode.EXPIRED_OTP -> AppResources.otpExpiredMessage
                else -> null
            }

            if (messageResId != null) {
                // The positive button has a null listener, so tapping it only closes the dialog.
                MaterialAlertDialogBuilder(requireContext(), ThemeIds.dialogTheme)
                    .setMessage(messageResId)
                    .setPositiveButton(AppResources.dialogConfirm, null)
                    .show()
            }
        }

        observeWithViewLifecycle(errorEventState) {
            // An OTP failure (incorrect or expired code) clears the typed code so the user starts a fresh entry.
            binding.otpLayout.otpCodeInput.clearOtp()
        }

    }

    private fun navigateToForgotPassword(it: Unit) {
        findNavController().tryNavigate("forgotpassword")
    }

    private fun navigateBack(it: Unit) {
        hideFragmentKeyboard()
    }

    /**
     * Takes the PlayerSession delivered by errorEvent and passes it into the registration
     * directions.
     */
    private fun navigateAfterSessionStart(session: PlayerSession) {
        val directions = ActionToRegistrationDirections.toRegistration(session)
        findNavController().navigateToDirections(directions)
    }

    private fun navigateToPasswordReset(it: PasswordResetData) {
        val directions = LoginDirections
            .createActionToPasswordReset(it.email, it.password, it.phoneNumber)

        findNavController().navigateToDirections(directions)
    }

    /**
     * The login event is tracked before branching. A value of true opens the PIN flow in
     * ONBOARDING mode, and false pops back from login.
     */
    private fun handlePinPrompt(value: Boolean) {
        tracker.trackEvent(LoginEvent(LoginMethod.EMAIL))
        if (value) findNavController().navigateToPinFlow(PinFlowType.ONBOARDING)
        else findNavController().popBackStackSafely()
    }

    /**
     * The message is resolved once and reused for the tracked message and the snackbar, so both
     * always show the same text.
     */
    private fun showLoginError(throwable: Throwable) {
        val ctx = requireContext()
        val message = throwable.errorMessage(ctx)
        tracker.track(MessageDataProvider(loginTrackingEvent, message))
        tracker.trackEvent(LoginFailedEvent(LoginMethod.EMAIL))
        makeSnackbarWithText(message, Snackbar.LENGTH_LONG).show()
    }

    private fun showOtpTitle(title: String) {
        // The emitted email text is formatted into the OTP title string, and the result is set as
        // link text.
        binding.otpLayout.textOtpLoginTitle.setLinkText(
            getString(AppResources.otpLoginTitle, title)
        )
    }

    private fun showOtpTitleAgain(title: String) {
        binding.otpLayout.textOtpLoginTitle.setLinkText(
            getString(AppResources.otpLoginTitle, title)
        )
    }

    private fun setupPhoneSupportLink() {
        // Tapping the span opens support only when getWinCheckHost returns a host. A null host
        // makes the tap do nothing.
        val spanClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                getWinCheckHost()?.openSupport()
            }
        }

        with(binding.otpLayout) {
            // Assigning the view model here means it receives every change to the OTP entry.
            otpCodeInput.onOtpEntryChanged = viewModel
            ClickableTextHelper.setClickableText(textPhoneUnavailableSupport, spanClickListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Running this in onCreate rather than onViewCreated triggers login once per fragment
        // instance, not again each time the view is recreated.
        viewModel.login()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, loginTrackingEvent)

        // Registered on the view lifecycle, so the observer follows this view instance rather than
        // the fragment.
        viewLifecycleOwner.lifecycle.addObserver(FragmentStopObserver(this))

        with(viewModel) {
            // The code does not return after this navigation, so observers and the support link
            // are still set up for this view.
            if (isPowerAuthActive()) {
                findNavController().navigateSafely(Constants.powerAuthDestination)
            }
        }

        observeViewModel()
        setupPhoneSupportLink()
    }
}
