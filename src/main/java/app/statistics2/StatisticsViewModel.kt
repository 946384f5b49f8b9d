/*
 * Loads the statistics rows for the lotteryTag held in saved state and publishes them through
 * resultData. It reports loading, content and error states through eventSender, whose error fields
 * back the screen's error view. Loading starts at construction and runs again on each retry.
 */
package app.statistics2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.statistics.board.StatisticsBoardBuilder
import cz.garrimex.loterie.lottery.LotteryTag

class StatisticsViewModel(
    private val composeStatisticsItems: StatisticsBoardBuilder,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleScreen {

    /**
     * Throws during construction if lotteryTag is missing or null in the saved state.
     */
    private val args = StatisticsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val lotteryTag : LotteryTag = args.lotteryTag
    val resultData = MutableLiveData<List<StatisticsItem>>()

    val eventSender = ScreenStateViewModel()

    override val errorVisible = eventSender.isError
    override val errorState = eventSender.error

    init {
        loadStatistics()
    }

    override fun onRetry() {
        loadStatistics()
    }

    /**
     * Posts LoadingState, waits for the rows, publishes them, then posts ContentState. The onError
     * lambda posts ErrorState with whatever error it receives.
     */
    private fun loadStatistics() {
        viewModelScope.launchSafely(
            onError = { error -> eventSender.postState(ErrorState(error)) }
        ) {
            eventSender.postState(LoadingState)
            // The value is set directly rather than posted, which LiveData allows only on the main
            // thread.
            resultData.value = composeStatisticsItems.loadStatisticsRows(args.lotteryTag)
            eventSender.postState(ContentState)
        }
    }
}
