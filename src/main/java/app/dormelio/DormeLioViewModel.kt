package app.dormelio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

/**
 * Each emit call posts a new Event instance, even when the previous one is unchanged.
 */
class DormeLioViewModel : ViewModel() {
    private val confirmEvent = MutableLiveData<Event<Unit>>()
    private val dismissEvent = MutableLiveData<Event<Unit>>()

    fun emitDismiss() {
        dismissEvent.value = Event(Unit)
    }

    fun getDismissEvent(): MutableLiveData<Event<Unit>> {
        return dismissEvent
    }

    fun getConfirmEvent(): MutableLiveData<Event<Unit>> {
        return confirmEvent
    }

    fun emitConfirm() {
        confirmEvent.value = Event(Unit)
    }

}
