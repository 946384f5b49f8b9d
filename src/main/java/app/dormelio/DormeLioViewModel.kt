/*
 * Turns the sheet's two button clicks into one-shot Event values on separate LiveData streams, so
 * an observer can handle confirm and dismiss independently.
 */
package app.dormelio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class DormeLioViewModel : ViewModel() {
    val confirmEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()

    fun onCloseClicked() {
        dismissEvent.value = Event(Unit)
    }

    fun onDormeLioClicked() {
        confirmEvent.value = Event(Unit)
    }

}
