/*
 * Runs a change-password form through LiveData fields bound to the UI. submit starts a countdown
 * that turns submission off and, in a separate coroutine, sends the request to UserSyncRepository,
 * turning failures into error events. Both coroutines run in the scope given to setCoroutineScope,
 * which must be called first.
 */
package password

import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import app.consent3.ApiException
import app.di7.launchSafely
import app.ids.UserSyncRepository
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class ChangePasswordViewModel(
    private val userRepository: UserSyncRepository,
) {

    val oldPassword: MutableLiveData<String> = MutableLiveData("")
    val newPassword: MutableLiveData<String> = MutableLiveData("")
    val confirmPassword: MutableLiveData<String> = MutableLiveData("")
    val remainingSeconds: MutableLiveData<Long> = MutableLiveData(COUNTDOWN_DURATION.inWholeSeconds)
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    val loadingEvent = MutableLiveData<Event<Unit>>(Event(Unit))
    val errorEvent: MutableLiveData<Event<String?>> = MutableLiveData()
    val successEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Reading this before setCoroutineScope has run throws UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScope: CoroutineScope
    private var timerJob: Job? = null

    fun setCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    private fun launchCountdown() {
        // Starts from the value currently shown, so a call at 7 cancels the old timer and resumes
        // from 7 rather than 20.
        var remaining = this.remainingSeconds.value ?: COUNTDOWN_DURATION.inWholeSeconds

        timerJob?.cancel()
        timerJob = coroutineScope.launchSafely {
            submitEnabled.value = false

            // With 20 seconds it emits 20 down to 1, one second apart, then null about 20 seconds
            // after the start.
            flow {
                while (remaining > 0) {
                    emit(remaining)
                    delay(TICK_INTERVAL)
                    remaining--
                }
                emit(null)
            }
                .collect { timerValue ->
                    if (timerValue != null) {
                        remainingSeconds.postValue(timerValue)
                    } else {
                        remainingSeconds.postValue(COUNTDOWN_DURATION.inWholeSeconds)
                        submitEnabled.value = true
                    }
                }
        }
    }

    /**
     * An ApiException supplies its own errorMessage; any other error falls back to message, which
     * may be null.
     */
    private fun handleError(error: Throwable) {
        if (error is ApiException) {
            errorEvent.postValue(Event(error.errorMessage))
        } else {
            errorEvent.postValue(Event(error.message))
        }
    }

    private suspend fun submitRequest() {
        loadingEvent.value = Event(Unit)
        // The old password is passed as login and the new one as password; confirmPassword is not
        // read here.
        userRepository.requestNewToken(
            login = oldPassword.value ?: "",
            password = newPassword.value ?: ""
        )
    }

    fun submit() {
        launchCountdown()
        coroutineScope.launchSafely(
            onError = { error -> handleError(error) },
            block = { submitRequest() }
        )
    }

    companion object {
        private val COUNTDOWN_DURATION: Duration = 20.seconds

        private val TICK_INTERVAL = 1.seconds
    }

}
