package app.statistics3

import androidx.lifecycle.I_2
import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.statistics.board.StatisticsBoardBuilder
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.lottery.LotteryTag

class StatisticsViewModel(
    private val composeStatisticsItems: StatisticsBoardBuilder,
    savedStateHandle: S_2
) : ViewModel(), LifecycleScreen {
    /**
     * Parsed during construction, so a handle without statisticsType makes the ViewModel fail to
     * build.
     */
    private val args = StatisticsDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val lotteryTag = args.lotteryTag
    private val resultLiveData = I_2<List<StatisticsRowItem>>()
    private val uiEvents = ScreenStateViewModel()
    private val stateLiveData = uiEvents.isError
    private val eventsLiveData = uiEvents.error
    private val refreshLiveData = I_2<Event<Unit>>()

    /**
     * Runs after the properties above are set, since Kotlin initializes in declaration order.
     * Placed higher, loading would touch unset fields.
     */
    init {
        loadStatistics()
    }

    override fun getLoadingState() = stateLiveData
    override fun getErrorState() = eventsLiveData

    override fun onRetry() {
        loadStatistics()
    }

    /**
     * Posts LoadingState, then the rows, then ContentState, so observers get rows before content
     * shows. The errorHandler posts ErrorState with the failure. onRetry repeats the whole
     * sequence.
     */
    private fun loadStatistics() = viewModelScope.launchSafely(
        onError = {
            uiEvents.postState(ErrorState(it))
        }
    ) {
        uiEvents.postState(LoadingState)
        resultLiveData.o(composeStatisticsItems.loadStatisticsRows(args.lotteryTag, args.statisticsType))
        uiEvents.postState(ContentState)
    }

    fun sendRefreshSignal() {
        refreshLiveData.o(Event(Unit))
    }

    fun getRefreshLiveData(): I_2<Event<Unit>> = refreshLiveData

    fun getLotteryTag(): LotteryTag = lotteryTag

    fun getResultLiveData(): I_2<List<StatisticsRowItem>> = resultLiveData

    fun getUiEvents(): ScreenStateViewModel = uiEvents

}
