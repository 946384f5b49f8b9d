/*
 * Loads statistics rows for the dialog's lottery and statistics type, and exposes the rows, the
 * screen state and a refresh signal as LiveData. Arguments come from the SavedStateHandle at
 * construction, and loading starts at once from init and again on each retry. Each load posts
 * loading, then the rows, then content, or an error state instead.
 */
package app.statistics3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.statistics.board.StatisticsBoardBuilder
import app.statistics2.StatisticsItem
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.lottery.LotteryTag

class StatisticsViewModel(
    private val composeStatisticsItems: StatisticsBoardBuilder,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleScreen {
    /**
     * Throws at construction if statisticsType is missing from the saved state, since
     * fromSavedStateHandle requires it.
     */
    private val args = StatisticsDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val lotteryTag = args.lotteryTag
    private val resultLiveData = MutableLiveData<List<StatisticsItem>>()
    private val uiEvents = ScreenStateViewModel()
    private val stateLiveData = uiEvents.isError
    private val eventsLiveData = uiEvents.error
    private val refreshLiveData = MutableLiveData<Event<Unit>>()

    init {
        loadStatistics()
    }

    override val errorVisible get() = stateLiveData
    override val errorState get() = eventsLiveData

    override fun onRetry() {
        loadStatistics()
    }

    /**
     * If the row loader throws, ContentState is never posted, and the onError callback posts
     * ErrorState with what it receives.
     */
    private fun loadStatistics() = viewModelScope.launchSafely(
        onError = {
            uiEvents.postState(ErrorState(it))
        }
    ) {
        uiEvents.postState(LoadingState)
        resultLiveData.postValue(composeStatisticsItems.loadStatisticsRows(args.lotteryTag, args.statisticsType))
        uiEvents.postState(ContentState)
    }

    /**
     * Wraps a new Event each time, so every call yields a fresh value to observers.
     */
    fun sendRefreshSignal() {
        refreshLiveData.postValue(Event(Unit))
    }

    fun getRefreshLiveData(): MutableLiveData<Event<Unit>> = refreshLiveData

    fun getLotteryTag(): LotteryTag = lotteryTag

    fun getResultLiveData(): MutableLiveData<List<StatisticsItem>> = resultLiveData

    fun getUiEvents(): ScreenStateViewModel = uiEvents

}
