/*
 * Reads the redirection arguments from the saved state and, during init, picks one route from the
 * widget name. Each route ends by setting one Event on one of the LiveData fields, which the
 * screen observes. The rglimits route, unknown names and a deposit with both ids set their event
 * at once. Login and the other deposit case set it later, from a coroutine on viewModelScope.
 * Because MutableLiveData keeps its last value, an event set in init still reaches an observer
 * that subscribes afterwards.
 */
package app.bravovel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.ids.UserSyncRepository
import app.myaccount.config.MyAccountConfigRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class RedirectionViewModel(
    private val userRepository: UserSyncRepository,
    private val myAccountConfigRepository: MyAccountConfigRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * args must be declared above init because Kotlin runs property initializers and init blocks
     * in source order. If it were declared below init, the when in init would read it before it is
     * assigned.
     */
    private val args = WidgetRedirectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val defaultEvent = MutableLiveData<Event<String>>()

    val userUnverifiedEvent = MutableLiveData<Event<Unit>>()
    val userVerifiedEvent = MutableLiveData<Event<Unit>>()

    val configEnabledEvent = MutableLiveData<Event<Unit>>()

    val accountUnverifiedEvent = MutableLiveData<Event<Unit>>()
    val accountVerifiedEvent = MutableLiveData<Event<Unit>>()

    /**
     * Names are matched exactly, so "Deposit" or any other string, such as "bonus", is passed
     * unchanged through defaultEvent.
     */
    init {
        when (args.widget) {
            "deposit" -> routeDeposit()
            "rglimits" -> routeRglimits()
            "login" -> routeLogin()
            else -> defaultEvent.value = Event(args.widget)
        }
    }

    private fun checkUserVerified() {
        viewModelScope.launch {
            // The suspending check runs inside viewModelScope, so it is cancelled if the ViewModel
            // is cleared before the answer arrives.
            when (userRepository.isPlayerVerifiedNow()) {
                true -> userVerifiedEvent.value = Event(Unit)
                false -> userUnverifiedEvent.value = Event(Unit)
            }
        }
    }

    private fun routeDeposit() {
        // When both playerId and sessionToken are non-null, the user is reported as unverified
        // without asking the repository. If either one is null, the repository decides.
        when (args.playerId != null && args.sessionToken != null) {
            true -> userUnverifiedEvent.value = Event(Unit)
            false -> checkUserVerified()
        }
    }

    private fun routeLogin() {
        viewModelScope.launch {
            // first() takes only the current logged-in value and stops collecting, so at most one
            // of the two account events fires.
            when(userRepository.observeLoggedIn().first()) {
                true -> accountVerifiedEvent.value = Event(Unit)
                false -> accountUnverifiedEvent.value = Event(Unit)
            }
        }
    }

    private fun routeRglimits() {
        // When the config is disabled, this route falls back to the same defaultEvent that unknown
        // widget names use, carrying the widget name.
        when (myAccountConfigRepository.isRgLimitsEnabled()) {
            true -> configEnabledEvent.value = Event(Unit)
            false -> defaultEvent.value = Event(args.widget)
        }
    }
}
