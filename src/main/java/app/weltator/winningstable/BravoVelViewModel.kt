package app.weltator.winningstable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.rules.KenoPrizeTable

/**
 * Each prize tier becomes one row, kept in the order of the prize table.
 */
class BravoVelViewModel(configuration: KenoPrizeTable) : ViewModel() {

    val refreshEvents = MutableLiveData<Event<Unit>>()

    val items = MutableLiveData<List<WinningsTableItem>>()

    init {
        items.value = configuration.prizes.map { tier ->
            WinningsTableItem(tier.first, tier.second)
        }
    }

    fun refresh() {
        // Assigning value rather than postValue means refresh() must be called on the main thread.
        refreshEvents.value = Event(Unit)
    }
}
