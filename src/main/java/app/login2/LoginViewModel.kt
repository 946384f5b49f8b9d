/*
 * Runs the login screen. Input LiveData comes from the delegate, LoginFormState decides whether
 * submitting is allowed, and submitOtp syncs the user with the entered credentials and an optional
 * OTP. Outcomes go out as Event LiveData. A successful sync leads to the new-device check.
 * Failures are routed by type and SSO error code to reset-password, OTP or generic error events.
 * An error that requires an OTP reveals the OTP step, and the next submit then sends the OTP as a
 * login challenge.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.consent3.LoginChallenges
import app.di7.launchSafely
import app.defaults.hasMinLength
import app.defaults.matchesPattern
import app.ids.UserSyncRepository
import app.otp.OtpEntryListener
import password.ChangePasswordViewModel
import app.password.PasswordResetData as ResetPasswordArgs
import app.playerdetails.PlayerSessionSource
import app.powerauth.PowerAuthWrapper
import app.preferences.SettingsStore
import app.registration.toPlayerSession
import app.state.LiveDataProvider
import cz.garrimex.loterie.user.registration.PlayerSession
import kotlinx.coroutines.CoroutineScope

class LoginViewModel(
    private val userRepository: UserSyncRepository,
    private val preferencesRepository: SettingsStore,
    private val powerAuth: PowerAuthWrapper,
    private val otpInputDelegateImpl: ChangePasswordViewModel
) : ViewModel(), LiveDataProvider, OtpEntryListener {

    /**
     * These inputs are the delegate's own LiveData objects, so the delegate and this view model
     * share the same values.
     */
    val emailInput = otpInputDelegateImpl.oldPassword
    val passwordInput = otpInputDelegateImpl.confirmPassword
    val otpInputLive = otpInputDelegateImpl.newPassword
    private val loadingState = MutableLiveData(false)
    val successEvent = MutableLiveData<Event<Unit>>()
    val errorEvent = MutableLiveData<Event<PlayerSession>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()
    val resultEvent = MutableLiveData<Event<Boolean>>()
    val failureEvent = MutableLiveData<Event<Throwable>>()
    val messageEvent = MutableLiveData<Event<ResetPasswordArgs>>()
    val loadingEvent = otpInputDelegateImpl.remainingSeconds
    val successState = otpInputDelegateImpl.submitEnabled
    val errorState = otpInputDelegateImpl.loadingEvent
    val errorEventState = otpInputDelegateImpl.errorEvent
    val otpErrorEvent = MutableLiveData<Event<SsoErrorCode>>()
    val emailText = MutableLiveData("")
    /**
     * Flags an error only for non-empty text that fails the pattern, so an empty field shows no
     * error.
     */
    val emailInputLive = emailInput.map { it!!.isNotEmpty() && !it.matchesPattern() }
    val passwordInputLive = otpInputLive.map { it!!.isNotEmpty() && !it.hasMinLength(6) }
    val otpVisibleState = MutableLiveData(false)
    /**
     * Arguments map by position onto otpVisible, otpInput, email and password. So passwordInput
     * feeds the OTP check and otpInputLive feeds the password check, which matches how submitOtp
     * reads them.
     */
    val formState = LoginFormState(otpVisibleState, passwordInput, emailInput, otpInputLive)

    override val liveData: MutableLiveData<Boolean> = loadingState

    override fun onOtpEntered(otpEntry: String) {
        // passwordInput holds the OTP, and submitOtp reads it for the login challenge.
        passwordInput.value = otpEntry
    }

    fun bindScope(scope: CoroutineScope) {
        otpInputDelegateImpl.setCoroutineScope(scope)
    }

    fun login() {
        viewModelScope.launchSafely {
            emailInput.value = preferencesRepository.getLastLoggedEmail()
        }
        bindScope(viewModelScope)
    }

    fun isPowerAuthActive(): Boolean {
        return powerAuth.isActivated()
    }

    private fun checkOtpRequired() {
        viewModelScope.launchSafely {
            val lastEmail = preferencesRepository.getLastLoggedEmail()
            // A changed email alone marks the device as new, even when no onboarding is needed.
            val isNewDevice = powerAuth.shouldShowOnboarding() || emailInput.value != lastEmail

            // The email is saved before the result is posted: the result leaves the login, whose
            // scope then ends. The comparison above still uses the previous email.
            val currentEmail = emailInput.value.orEmpty()
            preferencesRepository.setLastLoggedEmail(currentEmail)

            resultEvent.postValue(Event(isNewDevice))
        }
    }

    /**
     * The email and password are passed along so that a reset-password error can carry them in its
     * arguments.
     */
    private fun handleError(error: Throwable, email: String, password: String) {
        when (error) {
            is PlayerSessionSource -> {
                errorEvent.value = Event(error.toPlayerSession())
            }
            is ApiException -> handleErrorCode(error, email, password)
            else -> handleError(error)
        }
    }

    private fun handleErrorCode(error: ApiException, email: String, password: String) {
        when (error.errorCode) {
            SsoErrorCode.RESET_PASSWORD -> {
                val phoneNumber = error.additionalInfo?.phoneNumber.orEmpty()
                messageEvent.value = Event(ResetPasswordArgs(email, password, phoneNumber))
            }

            SsoErrorCode.LOGIN_REQUIRES_OTP -> {
                emailText.value = error.additionalInfo?.phoneNumber.orEmpty()
                // The form is forced invalid here because showing the OTP field doesn't recompute
                // it. It becomes valid only after an input changes and the OTP meets the length
                // rule.
                formState.value = false
                otpVisibleState.value = true
            }

            SsoErrorCode.INCORRECT_OTP, SsoErrorCode.EXPIRED_OTP -> {
                errorEventState.value = Event(error.errorMessage)
                otpErrorEvent.value = error.errorCode?.let(::Event)
            }

            else -> handleError(error)
        }
    }

    private fun handleError(error: Throwable) {
        failureEvent.value = Event(error)
    }

    fun submitOtp() {
        // If the email or password is missing, the call does nothing and no loading state is
        // shown.
        val email = emailInput.value ?: return
        val password = otpInputLive.value ?: return

        viewModelScope.launchSafely(onError = { error ->
            loadingState.postValue(false)
            handleError(error, email, password)
        }) {
            loadingState.postValue(true)
            navigateEvent.postValue(Event(Unit))

            // The OTP value must be set even when no OTP is required, but it is sent as a
            // challenge only once the OTP step is visible.
            val otp = requireNotNull(passwordInput.value)
            val challenges = if (otpVisibleState.value == true) LoginChallenges(otp) else null

            userRepository.syncFromRemote(email, password, challenges)
            loadingState.postValue(false)
            checkOtpRequired()
        }
    }

    fun requestOtpResend() {
        successEvent.postValue(Event(Unit))
    }

    fun startRegistration() {
        // Shares errorEvent with session errors, here carrying an empty PlayerSession.
        errorEvent.value = Event(PlayerSession())
    }

    fun clearSession() {
        otpInputDelegateImpl.submit()
    }
}
