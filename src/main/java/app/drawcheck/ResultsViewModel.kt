/*
 * Backs the bet-draw result dialog. On creation it reads the draw results from saved state and
 * asks TicketPurchaser to turn them into items, which it publishes through loadedResults. purchase
 * and dismiss report back to the screen by setting Event objects on their LiveData fields.
 */
package app.drawcheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event

class ResultsViewModel(
    private val repository: TicketPurchaser,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This must stay above the init block because initializers and init blocks run in the order
     * they are written. If it moved below, loadResults would read it before it was set.
     */
    private val results = VNNDrawCheckDialogArgs.fromSavedStateHandle(savedStateHandle).result

    val dismissEvents = MutableLiveData<Event<Unit>>()
    val purchaseEvents = MutableLiveData<Event<Unit>>()

    val loadedResults = MutableLiveData<List<BetDrawResultItem>>()

    init {
        loadResults()
    }

    private fun loadResults() {
        viewModelScope.launchSafely {
            // value is set directly rather than posted, which relies on viewModelScope running on
            // the main dispatcher.
            loadedResults.value = repository.composeForDraw(results)
        }
    }

    fun purchase(item: BetDrawResultItem) {
        viewModelScope.launchSafely {
            repository.purchaseTicket(item)
            // The event is emitted only after purchaseTicket returns. A purchase that throws never
            // signals the screen.
            purchaseEvents.value = Event(Unit)
        }
    }

    fun dismiss() {
        dismissEvents.value = Event(Unit)
    }
}
