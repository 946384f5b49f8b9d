package app.lanvono

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * [ViewModel] that exposes an event each time an update is emitted
 */
class UpdatesViewModel : ViewModel() {
	val updates = MutableLiveData<Event<Unit>>()

	fun emitUpdate() {
		// Must run on the main thread; each call makes a new Event, so every update is handled
		// once.
		updates.value = Event(Unit)
	}
}
