/*
 * Exposes dismiss and navigate signals as LiveData, and each emit call sets a new Event wrapping
 * Unit.
 */
package app.user.funds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

internal class PopupViewModel : ViewModel() {
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val navigateEvent = MutableLiveData<Event<Unit>>()

    /**
     * Assigning value directly must happen on the main thread.
     */
    fun emitDismiss() {
        dismissEvent.value = Event(Unit)
    }

    fun emitNavigate() {
        navigateEvent.value = Event(Unit)
    }
}
