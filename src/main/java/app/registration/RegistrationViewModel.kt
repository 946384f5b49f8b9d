/*
 * Holds the state of the registration web screen. On creation it reads the PlayerSession argument,
 * builds the registration link in a coroutine and publishes it as a LoadUrlPayload with the player
 * id and token. The view observes the exposed LiveData and passes each URL to parseUrl, which sets
 * the host and map flags. The view can also re-emit the payload or post a refresh event.
 * Integration calls are delegated to the chat interactor.
 */
package app.registration

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor

internal class RegistrationViewModel(
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    linkBuilder: RegistrationLinkBuilder,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    GeneralIntegrationInteractor by generalIntegrationInteractorImpl {

    /**
     * Construction throws if the saved state lacks a non-null playerSession.
     */
    private val playerSession = RegistrationFragmentArgs.fromSavedStateHandle(savedStateHandle).playerSession

    private val garrimexUrlFlag = MutableLiveData<Boolean?>()
    private val mapUrlFlag = MutableLiveData(false)
    private val loadUrlPayload = MutableLiveData<LoadUrlPayload>()
    /**
     * Starts with a value, so the first observer gets a refresh event right away.
     */
    private val refreshEvent = MutableLiveData(Event(Unit))

    init {
        // The payload is set only after the suspend link build finishes, so observers of
        // loadUrlPayload get nothing until then.
        viewModelScope.launchSafely {
            loadUrlPayload.value = LoadUrlPayload(
                url = linkBuilder.buildRegistrationLink(),
                playerId = playerSession.playerId,
                token = playerSession.sessionToken
            )
        }
    }

    fun refresh() {
        refreshEvent.value = Event(Unit)
    }

    fun getRefreshEvent(): MutableLiveData<Event<Unit>> = refreshEvent

    fun getGarrimexUrlFlag(): MutableLiveData<Boolean?> = garrimexUrlFlag

    fun getMapUrlFlag(): MutableLiveData<Boolean> = mapUrlFlag

    fun getLoadUrlPayload() = loadUrlPayload

    fun parseUrl(url: String?) {
        val uri = url?.let { Uri.parse(it) }
        val host = uri?.host
        // Null when the URL or its host is null; otherwise whether the host is garrimex.cz
        // or one of its subdomains.
        garrimexUrlFlag.value = host?.let { it == "garrimex.cz" || it.endsWith(".garrimex.cz") }
        // True only when the last path segment is exactly "mapa". A null URL gives false here,
        // whereas the host flag becomes null.
        mapUrlFlag.value = uri?.lastPathSegment == "mapa"
    }

    fun republishPayload() {
        // Assigning the current value again makes LiveData notify its active observers once more
        // with the same payload.
        loadUrlPayload.value = loadUrlPayload.value
    }

    companion object
}
