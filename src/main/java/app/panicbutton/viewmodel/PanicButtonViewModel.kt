/*
 * Drives the panic-button exclusion request. A caller first attaches a coroutine scope. submitOtp
 * then loads the first logged-in user and asks the exclusion repository for a status. That status
 * becomes one of three one-shot LiveData events, while processingState marks the request as in
 * flight.
 */
package app.panicbutton.viewmodel

import androidx.lifecycle.MutableLiveData
import app.brand2.ExclusionRepository
import app.common.event.Event
import app.di7.launchSafely
import domain.OtpStatus
import app.ids.UserSyncRepository
import cz.garrimex.loterie.user.panicbutton.otp.OtpPayload
import cz.garrimex.loterie.user.panicbutton.otp.toTrackerPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class PanicButtonViewModel(
    val panicButton: ExclusionRepository,
    val userRepository: UserSyncRepository
) {

    val processingState = MutableStateFlow(false)

    /**
     * Must be set through attachScope before submitOtp runs, or the lateinit access throws.
     */
    private lateinit var coroutineScope: CoroutineScope

    val otpRequiredEvent = MutableLiveData<Event<OtpPayload>>()
    val excludedEvent = MutableLiveData<Event<Unit>>()
    val unknownEvent = MutableLiveData<Event<Unit>>()

    fun attachScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    fun submitOtp(payload: OtpPayload) {
        coroutineScope.launchSafely(
            onError = {
                processingState.value = false
                unknownEvent.value = Event(Unit)
            }) {
            // Set before the user lookup and the repository call, so observers see the busy state
            // while both run.
            processingState.emit(true)
            val profile = userRepository.getFirstLoggedUser()
            val status = panicButton.requestOtp(
                profile.playerId,
                profile.token,
                payload.toTrackerPayload()
            )
            when (status) {
                // The original payload is sent back so the observer can continue the OTP step with
                // it.
                OtpStatus.OTP_REQUIRED -> otpRequiredEvent.value = Event(payload)
                OtpStatus.EXCLUDED -> excludedEvent.value = Event(Unit)
                OtpStatus.UNKNOWN -> unknownEvent.value = Event(Unit)
            }
            processingState.emit(false)
        }
    }
}
