package app.weltator.winningstable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import app.rules.PrizeTable

/**
 * Each prize tier becomes one row, kept in the order of prizeTiers.
 */
class BravoVelViewModel(configuration: PrizeTable) : ViewModel() {

    val refreshEvents = MutableLiveData<Event<Unit>>()

    val items = MutableLiveData<List<WinningsTableItem>>()

    init {
        items.value = configuration.prizeTiers.map { tier ->
            WinningsTableItem(
                matchedNumbersCount = tier.first,
                multiplier = tier.second
            )
        }
    }

    fun refresh() {
        // Assigning value rather than postValue means refresh() must be called on the main thread.
        refreshEvents.value = Event(Unit)
    }
}
