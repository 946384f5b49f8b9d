/*
 * Holds the sheet's outcome: confirm posts an Event on result, and observers take that as the
 * signal to close.
 */
package app.bottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event

class SheetViewModel : ViewModel() {

    private val resultLiveData = MutableLiveData<Event<Unit>>()
    val result get() = resultLiveData

    fun confirm() {
        resultLiveData.value = Event(Unit)
    }
}
