/*
 * Holds the text for the soft-info screen, read once from saved state, and signals dismissal by
 * posting a one-shot Event.
 */
package app.softinfo

import app.common.event.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SoftInfoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * This throws if saved state lacks "text", so the view model cannot be built without it.
     */
    private val text = SoftInfoFragmentArgs.fromSavedState(savedStateHandle).text

    val displayText = text

    val events = MutableLiveData<Event<Unit>>()

    fun dismiss() {
        // Setting value must happen on the main thread.
        events.value = Event(Unit)
    }
}
