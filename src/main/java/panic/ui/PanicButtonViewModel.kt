/*
 * Backs the panic-button screen. On creation it sends a tracking event and loads exclusion limits,
 * publishing Loading and then Loaded or Error through a state flow. Dialog-close and snackbar
 * signals go out as Event-wrapped LiveData. The snackbar text is the info link from the loaded
 * details.
 */
package panic.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.block.BlockEventData
import app.brand2.ExclusionRepository
import app.common.event.Event
import app.di7.launchSafely
import app.tracking4.DefaultTracker
import kotlinx.coroutines.flow.MutableStateFlow

class PanicButtonViewModel(
    private val panicButton: ExclusionRepository,
    private val tracker: DefaultTracker
) : ViewModel() {

    val uiState = MutableStateFlow<PanicUiState>(PanicUiState.Loading)
    val dialogEvents = MutableLiveData<Event<Unit>>()
    val snackbarMessages = MutableLiveData<Event<String>>()

    init {
        trackForeverSuccessPopup()
        collectPanicState()
    }

    private fun trackForeverSuccessPopup() {
        tracker.track(
            null,
            event = BlockEventData(
                action = "popupSuccess",
                label = "game.block.forever.success",
                params = mapOf(
                    "2" to "forever"
                )
            )
        )
    }

    fun onCloseClicked() {
        dialogEvents.value = Event(Unit)
    }

    /**
     * Can be called again to reload. Each call first resets the state to Loading, and errors
     * passed to onError become an ErrorState.
     */
    fun collectPanicState() {
        viewModelScope.launchSafely(
            onError = { uiState.emit(PanicUiState.ErrorState(it)) }
        ) {
            uiState.emit(PanicUiState.Loading)
            val details = panicButton.fetchLimits()
            uiState.emit(PanicUiState.LoadedState(details))
        }
    }

    /**
     * Does nothing unless the state is loaded and the info link is non-null.
     */
    fun showCurrentMessage() {
        (uiState.value as? PanicUiState.LoadedState)
            ?.details?.infoButtonLink?.let { message ->
                snackbarMessages.value = Event(message)
            }
    }
}
