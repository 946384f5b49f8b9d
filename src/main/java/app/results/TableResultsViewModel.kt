/*
 * Loads the rows of a draw's results table and tracks loading, content and error states for the
 * screen. loadResults sets loading, then collects the repository's flow for the draw and lottery
 * taken from the navigation args. Each emission switches to content and publishes the rows in
 * selection, while any error posts an error state. onTick changes the paging state handed to the
 * repository, and tapping a collapsible header forwards its expanded state to the repository.
 */
package app.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.draw.paging.SpecialPrizesPagingState
import app.layout.CollapsingHeaderItem
import app.layout.Placement
import app.listeners3.TimeListener
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

class TableResultsViewModel(
    private val tableResultsRepository: DrawResultsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen, TimeListener {

    val state = ScreenStateViewModel(LoadingState)
    val args = TableResultsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val selection = MutableLiveData<List<Placement>>()

    val items = MutableLiveData(args.lotteryTag)
    private val uiState = MutableStateFlow(SpecialPrizesPagingState())

    override val errorVisible get() = state.isError
    override val errorState get() = state.error

    /**
     * Retrying reruns the whole load, with a new collection of the repository flow.
     */
    override fun onRetry() {
        loadResults()
    }

    fun loadResults() {
        with(state) {
            setState(LoadingState)
        }
        viewModelScope.launchSafely(onError = {
            state.postState(ErrorState(it))
        }) {
            // Passing uiState lets the repository re-query when onTick sets a new page.
            val observeBets = tableResultsRepository.observeDrawResults(args.drawId, args.lotteryTag, uiState)
            // collectLatest cancels the handling of a list still in progress when a newer one
            // arrives.
            observeBets.collectLatest {
                with(state) {
                    setState(ContentState)
                }
                // The repository's lists hold the table's rows (Placement) only.
                @Suppress("UNCHECKED_CAST")
                selection.value = it as List<Placement>
            }
        }
    }

    fun onItemAction(item: Placement) {
        if (item is CollapsingHeaderItem) {
            toggleSpotVisibility(item)
        }
    }

    /**
     * The header's current isExpanded value is sent as is; this method does not invert it.
     */
    private fun toggleSpotVisibility(spot: CollapsingHeaderItem) {
        viewModelScope.launchSafely {
            tableResultsRepository.updateExpandedSpots(
                spot.spot,
                spot.isExpanded
            )
        }
    }

    /**
     * StateFlow skips equal values, so the repository sees a new state only when withPage returns
     * one that differs from the current state.
     */
    override fun onTick(drawId: Long, page: Int) {
        uiState.value = uiState.value.withPage(drawId, page)
    }
}
