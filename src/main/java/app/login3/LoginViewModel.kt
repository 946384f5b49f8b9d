/*
 * Drives PIN or biometric login and turns each outcome into one-shot LiveData events for the
 * screen. loginWithCredentials raises the loading flag in liveData, uploads the credentials
 * through userRepository and posts the login type on success. Failures go through onLoginFailure,
 * then handleLoginError, then handleRemainingAttemptsError, which maps the remaining-attempt count
 * to blocked, counter or password-reset state. startPasswordReset resets the session, enables
 * onboarding and then signals through passwordResetState. The pinRequestInFlight gate is shared:
 * loginWithCredentials closes it and onPinChanged reopens it.
 */
package app.login3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.consent3.ApiException
import app.consent3.SsoErrorCode
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.playerdetails.PlayerSessionSource
import app.powerauth.PowerAuthWrapper
import app.registration.toPlayerSession
import app.state.LiveDataProvider
import biometry.BiometryHelper
import cz.garrimex.loterie.user.registration.PlayerSession
import java.util.concurrent.atomic.AtomicBoolean
import login.AuthType as LoginType

class LoginViewModel(
    private val powerAuthProxy: BiometryHelper,
    private val powerAuth: PowerAuthWrapper,
    private val userRepository: UserSyncRepository,
) : ViewModel(), LiveDataProvider {
    private val loginResult = MutableLiveData<Event<Unit>>()
    private val pinResult = MutableLiveData<Event<Unit>>()
    val biometryResultState = MutableLiveData<Event<LoginType?>>()
    val biometryErrorState = MutableLiveData<Event<Unit>>()
    val loginSuccessState = MutableLiveData<Event<Unit>>()

    /**
     * Backed by loginResult, so observers of this property receive the events that
     * startPasswordReset emits.
     */
    val passwordResetState: MutableLiveData<Event<Unit>>
        get() = loginResult
    val blockedState = MutableLiveData<Boolean?>()
    val errorState = MutableLiveData<Event<Throwable?>>()
    val loginTypeState = MutableLiveData<Event<LoginType>>()
    val loginFailureState = MutableLiveData<Event<PlayerSession?>>()
    override val liveData: MutableLiveData<Boolean?> = MutableLiveData(false)

    val remainingAttemptsState = MutableLiveData<Int?>()

    // Cleared when a login starts, set again once the PIN reaches three digits
    private val pinRequestInFlight= AtomicBoolean(true)
    /**
     * A count of 2 sets blockedState to false and remainingAttemptsState to 2. With 3 or 4,
     * blockedState follows biometry readiness. With 5, only blockedState changes. A null count, or
     * any other value, changes nothing.
     */
    private fun handleRemainingAttemptsError(remainingAttempts: Int?) {
        when (remainingAttempts) {
            0 -> startPasswordReset()
            1, 2 -> {
                blockedState.value = false
                remainingAttemptsState.value = remainingAttempts
            }

            3, 4 -> {
                blockedState.value = powerAuthProxy.isBiometryReady()
                remainingAttemptsState.value = remainingAttempts
            }

            5 -> blockedState.value = powerAuthProxy.isBiometryReady()
        }
    }

    /**
     * RESET_PASSWORD skips attempt handling. ACCESS_DENIED updates only the attempt state, while
     * any other code also emits the exception on errorState.
     */
    private fun handleLoginError(error: ApiException) {
        when (error.errorCode) {
            SsoErrorCode.ACCESS_DENIED ->  handleRemainingAttemptsError(error.remainingAttempts)
            SsoErrorCode.RESET_PASSWORD -> {
                startPasswordReset()
            }

            else -> {
                handleRemainingAttemptsError(error.remainingAttempts)
                errorState.value = Event(error)
            }
        }
    }

    /**
     * The type checks run in order, so an exception that is also a PlayerSessionSource goes to
     * loginFailureState and not to the ApiException handling. Other errors also re-emit the login
     * type that was attempted.
     */
    private fun onLoginFailure(throwable: Throwable, loginType: LoginType) {
        when (throwable) {
            is PlayerSessionSource -> {
                loginFailureState.value =
                    Event(throwable.toPlayerSession())
            }
            is ApiException -> {
                handleLoginError(throwable)
            }
            else -> {
                errorState.value = Event(throwable)
                loginTypeState.value = Event(loginType)
            }
        }
    }

    private fun verifyBiometry(attempts: Int) {
        if (powerAuthProxy.isBiometryUsable(attempts)) {
            biometryErrorState.postValue(Event(Unit))
        }
    }

    /**
     * The biometry status is used directly as the remaining-attempt count for both the
     * blocked/counter state and the biometry check.
     */
    fun fetchRemainingAttempts() {
        viewModelScope.launchSafely {
            val status = powerAuthProxy.fetchBiometryStatus()
            handleRemainingAttemptsError(status)
            verifyBiometry(status)
        }
    }

    fun loginWithCredentials(pin: String?, biometry: ByteArray?) {
        // getAndSet checks and closes the gate in one atomic step. Because it starts as true, the
        // first call proceeds, and later calls return until onPinChanged reopens it.
        if (!pinRequestInFlight.getAndSet(false)) return
        // A non-null PIN always means PIN login, even if biometry bytes are also passed.
        val loginType = if (pin != null) LoginType.PIN else LoginType.BIOMETRY
        // On failure the loading flag is cleared before loginSuccessState is posted.
        viewModelScope.launchSafely(onError = {
            onLoginFailure(it, loginType)
            liveData.postValue(false)
            loginSuccessState.postValue(Event(Unit))
        }) {
            // The loading flag stays true while the upload suspends and is reset only after the
            // result has been posted.
            liveData.postValue(true)
            userRepository.uploadDocument(pin, biometry)
            biometryResultState.postValue(Event(loginType))
            liveData.postValue(false)
        }
    }

    fun onPinChanged(pin: String) {
        when (pin.length) {
                // Only a length of exactly 3 reopens the gate; shorter or longer input leaves it
                // unchanged.
                3 -> pinRequestInFlight.set(true)
        }
    }

    /**
     * The session is reset and onboarding enabled before the event is emitted, so observers react
     * only after both calls have finished.
     */
    fun startPasswordReset() {
        viewModelScope.launchSafely {
            powerAuth.resetSession()
            powerAuth.enableOnboarding()
            loginResult.value = Event(Unit)
        }
    }
}
