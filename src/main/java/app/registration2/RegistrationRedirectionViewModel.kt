/*
 * Decides where the registration flow opens and tells the UI through one of two LiveData events.
 * On creation it asks RegistrationRepository for the target, which is WEB_VIEW when the config
 * fails to load. It then posts the player session to webViewEvent, or a login link to
 * browserEvent.
 */
package app.registration2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.registration.RegistrationLinkBuilder
import cz.garrimex.loterie.user.registration.PlayerSession

class RegistrationRedirectionViewModel(
    repository: RegistrationRepository,
    savedStateHandle: SavedStateHandle,
    private val registrationLinkBuilder: RegistrationLinkBuilder,
) : ViewModel() {

    /**
     * Falls back to a default PlayerSession when the navigation args carry none, so webViewEvent
     * always gets a non-null value.
     */
    private val playerSession: PlayerSession =
        RegistrationRedirectionDialogArgs.fromSavedStateHandle(savedStateHandle).playerSession
            ?: PlayerSession()

    val browserEvent = MutableLiveData<Event<String>>()
    val webViewEvent = MutableLiveData<Event<PlayerSession>>()

    init {
        viewModelScope.launchSafely {
            val openIn = repository.fetchRegistrationConfig()
            launchOpenIn(openIn)
        }
    }

    private fun launchOpenIn(openIn: OpenInTarget) = viewModelScope.launchSafely {
        when (openIn) {
            OpenInTarget.WEB_VIEW -> webViewEvent.value = Event(playerSession)
            OpenInTarget.BROWSER -> {
                val link = registrationLinkBuilder.buildLoginLink()
                browserEvent.value = Event(link)
            }
        }
    }
}
