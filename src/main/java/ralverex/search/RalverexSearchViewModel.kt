/*
 * Backs the search screen. Results come from the repository's scratch-bet flow as state starting
 * at Initial, and query changes go straight into the repository. Clicks and errors leave as
 * LiveData events, and creation clears pending updates.
 */
package ralverex.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import app.favourites.BetListRepository
import app.home.RalverexItem
import ralverex.detail.BetListState

internal class RalverexSearchViewModel(
    private val repository: BetListRepository
) : ViewModel() {

    val searchResults = stateInWithTimeout(
        repository.observeScratchBets(),
        initialValue = BetListState.Initial
    )

    val errorEvent = MutableLiveData<Event<Throwable>>()
    val navigationEvent = MutableLiveData<Event<String>>()

    init {
        refreshData()
    }

    private fun refreshData() {
        viewModelScope.launchSafely {
            repository.clearUpdates()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Resets the repository's query so it does not stay set after this view model is cleared.
        repository.setSearchQuery(null)
    }

    fun onQueryChanged(query: String) {
        repository.setSearchQuery(query)
    }

    fun onItemClick(item: RalverexItem) {
        navigationEvent.value = Event(item.id)
    }

    fun loadItem(id: String) {
        // Only this call routes failures into errorEvent, because refreshData passes no onError.
        viewModelScope.launchSafely(onError = { errorEvent.value = Event(it) }) {
            repository.toggleFavourite(id)
        }
    }
}
