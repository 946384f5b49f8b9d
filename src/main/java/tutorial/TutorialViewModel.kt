/*
 * Reads the tutorial payload from saved state at creation, then publishes a TutorialState built
 * from the payload's button description and every TutorialMenuItem entry. Close clicks are
 * signalled as one-shot events.
 */
package tutorial

import app.common.event.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.garrimex.loterie.tutorial.model.OpenTutorialPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.lottery.menu.TutorialMenuItem

class TutorialViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    /**
     * Construction throws if "payload" is missing or null.
     */
    private val payload: OpenTutorialPayload = TutorialFragmentArgs.fromSavedStateHandle(savedStateHandle).payload
    val events = MutableLiveData<Event<Unit>>()

    val state = MutableStateFlow<TutorialState?>(null)
        .apply {
            // The state stays null until this coroutine runs, and the screen shows a progress
            // indicator during that time.
            viewModelScope.launch {
                value = TutorialState(
                    buttonDescription = payload.buttonDescription,
                    steps = TutorialMenuItem.entries
                )
            }
        }

    fun onCloseClicked() {
        // Each click posts a fresh Event wrapper, and setting value requires the main thread.
        events.value = Event(Unit)
    }
}
