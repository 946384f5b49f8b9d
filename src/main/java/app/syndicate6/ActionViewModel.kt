/*
 * Exposes two one-shot UI signals, show a dialog and dismiss, as LiveData that observers react to.
 */
package app.syndicate6

import app.common.event.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ActionViewModel : ViewModel() {

    val dialogEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()

    /**
     * A new Event is created on every call, so repeated calls are not treated as duplicates.
     * LiveData's value setter must be called on the main thread.
     */
    fun showDialog() {
        dialogEvent.value = Event(Unit)
    }

    fun dismiss() {
        dismissEvent.value = Event(Unit)
    }

}
