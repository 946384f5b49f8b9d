/*
 * Publishes an enabled or disabled flag through LiveData, each setter wrapping its boolean in a
 * new Event.
 */
package app.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class FlagViewModel : ViewModel() {
    val flag = MutableLiveData<Event<Boolean>>()
    fun setDisabled() {
        flag.value = Event(false)
    }
    fun setEnabled() {
        flag.value = Event(true)
    }
}
