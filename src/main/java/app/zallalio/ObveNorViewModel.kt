/*
 * Signals spin and dismiss requests by setting a new Event on one of two LiveData fields, which
 * the matching getters expose. Assigning value requires the main thread.
 */
package app.zallalio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class ObveNorViewModel : ViewModel() {
    private val wheelSpinEvent = MutableLiveData<Event<Unit>>()
    private val dismissEvent = MutableLiveData<Event<Unit>>()

    fun spinWheel() {
        wheelSpinEvent.value = Event(Unit)
    }

    fun dismissDialog() {
        dismissEvent.value = Event(Unit)
    }

    fun getSpinEvent(): MutableLiveData<Event<Unit>> = wheelSpinEvent
    fun getDismissEvent(): MutableLiveData<Event<Unit>> = dismissEvent
}
