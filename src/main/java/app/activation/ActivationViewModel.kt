/*
 * Drives an activation screen: on creation it launches disableOnboarding and snapshots biometry
 * info into state, and activate() resets the password with the first logged user's playerId and
 * token. liveData acts as a busy flag around that call, and the outcome is signalled through
 * successEvent or failureEvent, while reset() only posts resetEvent.
 */
package app.activation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids.UserSyncRepository
import app.powerauth.PowerAuthWrapper
import app.state.LiveDataProvider

class ActivationViewModel(
    private val powerAuth: PowerAuthWrapper,
    private val userRepository: UserSyncRepository
) : ViewModel(), LiveDataProvider {
    /**
     * Busy flag that is true from the start of activate() until the call succeeds or its onError
     * block runs.
     */
    override val liveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val resetEvent = MutableLiveData<Event<Unit>>()
    val failureEvent = MutableLiveData<Event<Unit>>()
    val successEvent = MutableLiveData<Event<Unit>>()

    val state = MutableLiveData(powerAuth.getBiometryInfo())

    init {
        refreshStatus()
    }

    private fun refreshStatus() {
        viewModelScope.launchSafely { powerAuth.disableOnboarding() }
    }

    fun reset() {
        resetEvent.value = Event(Unit)
    }

    fun activate() {
        viewModelScope.launchSafely(
            onError = {
                liveData.value = false
                failureEvent.value = Event(Unit)
            }
        ) {
            liveData.value = true
            val firstUser = userRepository.getFirstLoggedUser()
            powerAuth.resetPassword(firstUser.playerId, firstUser.token)
            liveData.value = false
            successEvent.value = Event(Unit)
        }
    }
}
