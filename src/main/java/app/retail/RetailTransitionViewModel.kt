/*
 * Watches the repository's results flow for the ViewModel's lifetime and turns each non-null
 * emission into a new Event. The screen reads these Events through getResults.
 */
package app.retail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.user.data.TicketRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RetailTransitionViewModel(
    private val userDao: TicketRepository,
) : ViewModel() {

    private val results = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launch {
            userDao.getResultsFlow()
                .collectLatest { user ->
                    if (user != null) {
                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed.
                        results.value = Event(Unit)
                    }
                }
        }
    }

    fun getResults(): MutableLiveData<Event<Unit>> {
        return results
    }
}
