/*
 * Drives the PIN check screen. submitPin creates an activation with the entered PIN and reports
 * the outcome through Event-wrapped LiveData, and liveData tells whether a submit is in progress.
 * PowerAuth errors lead to checkAccount, which reads the remaining attempts and either resets the
 * session or publishes the count. The canSubmit flag lets one submit through, and onPinChanged
 * re-arms it.
 */
package app.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import io.getlime.security.powerauth.exception.PowerAuthErrorException as AccountCheckRequiredException
import app.ids.UserSyncRepository
import app.powerauth.PowerAuthWrapper
import app.state.LiveDataProvider
import java.util.concurrent.atomic.AtomicBoolean

class CheckPinViewModel(
    private val powerAuth: PowerAuthWrapper,
    private val userRepository: UserSyncRepository
) : ViewModel(), LiveDataProvider {

    private val successEvent = MutableLiveData<Event<Unit>>()
    private val pinEvent = MutableLiveData<Event<String>>()
    private val errorEvent = MutableLiveData<Event<Unit>>()
    private val genericErrorEvent = MutableLiveData<Event<Unit>>()
    private val finishedEvent = MutableLiveData<Event<Unit>>()
    private val attemptsLeftEvent = MutableLiveData<Int>()
    /**
     * Starts true so the first submit goes through.
     */
    private var canSubmit = AtomicBoolean(true)
    override val liveData = MutableLiveData(false)

    /**
     * A PowerAuthErrorException, imported here as AccountCheckRequiredException, leads to an
     * attempts check. Any other error posts a generic error event.
     */
    private fun handleError(it: Throwable) {
        when (it) {
            is AccountCheckRequiredException -> {
                checkAccount()
            }
            else -> {
                genericErrorEvent.value = Event(Unit)
            }
        }
    }

    fun checkAccount() {
        viewModelScope.launchSafely {
            // At zero attempts the session is reset whether or not unmapping the user succeeded.
            // Values 1 to 4 publish the count, and any other value posts nothing.
            when (val remainingAttempts = powerAuth.getActivationStatus().remainingAttempts) {
                // No attempts left: the session is cleared and onboarding starts again
                0 -> runCatching { userRepository.unmapUser() }
                    .also {
                        powerAuth.resetSession()
                        powerAuth.enableOnboarding()
                        successEvent.value = Event(Unit)
                        finishedEvent.value = Event(Unit)
                    }
                in 1..4 -> attemptsLeftEvent.value = remainingAttempts
            }
        }
    }

    fun getPinEvent() = pinEvent

    fun getSuccessEvent() = successEvent

    fun getAttemptsLeftEvent() = attemptsLeftEvent

    fun getErrorEvent() = errorEvent

    fun getFinishedEvent() = finishedEvent

    fun getGenericErrorEvent() = genericErrorEvent

    fun onPinChanged(pin: String) {
        // Only a PIN of exactly three characters re-arms submitting. Other lengths leave the flag
        // unchanged.
        if (pin.length == 3) {
            canSubmit.set(true)
        }
    }

    fun submitPin(pin: String) {
        viewModelScope.launchSafely(
            onError = {
                handleError(it)
                errorEvent.value = Event(Unit)
                liveData.postValue(false)
            }
        ) {
            // Only one submit is let through until the PIN is edited again
            if (!canSubmit.getAndSet(false)) {
                return@launchSafely
            }
            liveData.postValue(true)
            // If this throws, the reset below is skipped, and onError posts false after both error
            // events.
            powerAuth.createActivation(pin)
            liveData.postValue(false)
            pinEvent.value = Event(pin)
        }
    }
}
