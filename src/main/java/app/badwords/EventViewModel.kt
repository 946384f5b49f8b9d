/*
 * Holds a LiveData of one-shot Event wrappers; both fire methods post a new Event(Unit), so
 * observers get the same signal from either.
 */
package app.badwords

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class EventViewModel : ViewModel() {
    private val _events = MutableLiveData<Event<Unit>>()
    val events: MutableLiveData<Event<Unit>> get() = _events

    fun fireFirstEvent() {
        _events.value = Event(Unit)
    }

    fun fireSecondEvent() {
        _events.value = Event(Unit)
    }
}
