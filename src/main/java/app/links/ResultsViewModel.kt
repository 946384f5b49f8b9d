/*
 * Loads the draw list for the results screen when created and again on retry, exposing the list
 * through resultsData and the loading, error and content states through uiEvents. The two dialog
 * streams carry one-shot Unit events that a view can observe.
 */
package app.links

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.LoadingState
import app.state.ScreenStateViewModel

class ResultsViewModel(private val repository: DrawRepository) : ViewModel(), LifecycleScreen,
    LiveDataProvider {
    val uiEvents = ScreenStateViewModel(LoadingState)

    val dialogData = MutableLiveData<Event<Unit>>()

    val resultsData = MutableLiveData<List<ResultsItem>>()

    val infoDialogData = MutableLiveData<Event<Unit>>()

    init {
        loadDraws()
    }

    private fun loadDraws() {
        viewModelScope.launchSafely(onError = {
            uiEvents.postState(ErrorState(it))
        }) {
            // Loading is posted at the start of every attempt, including retries after an error.
            uiEvents.postState(LoadingState)
            resultsData.value = repository.fetchDraws()
            uiEvents.postState(ContentState)
        }
    }

    override fun onRetry() {
        loadDraws()
    }

    override val errorVisible = uiEvents.isError

    override val errorState = uiEvents.error

    override val liveData = uiEvents.isLoading

    fun showDialog() {
        dialogData.value = Event(Unit)
    }

    fun showInfoDialog() {
        infoDialogData.value = Event(Unit)
    }
}
