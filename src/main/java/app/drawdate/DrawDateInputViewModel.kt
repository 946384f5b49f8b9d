/*
 * Holds the state of the draw-date picker. It loads draws month by month, exposes the dates that
 * can be picked and turns a picked date into a navigation event. The shown month comes from
 * monthMediator, which starts at the payload's draw date and follows the pager once selectMonth is
 * called. Only the collector started by loadDraws turns selectedMonth into repository calls, so
 * loadDraws must run before selecting a month fetches anything. Failures reach the view as
 * one-shot events in uiState.
 */
package app.drawdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import app.defaults.isOnOrAfter
import app.drawinfo.DrawInfoInteractor
import app.drawinfo.LotteryTagAndDrawId
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class DrawDateInputViewModel(
    private val drawsRepository: DrawInfoInteractor,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Reading the args throws if the saved state lacks a non-null payload, so the ViewModel cannot
     * be created without one.
     */
    val drawDatePayload = DrawDateInputFragmentArgs.fromSavedStateHandle(savedStateHandle).payload
    private val resultsPayload = MutableLiveData(drawDatePayload)
    private val draws = MutableLiveData<List<DrawPreview>>()
    val availableDates = draws.map(this::toAvailableDates)
    private val pagerMonth = MutableLiveData<YearMonth>()
    val monthMediator = MonthMediatorLiveData(resultsPayload, pagerMonth)
    private val selectedMonth = MutableStateFlow<YearMonth?>(null)
    private var loadJob: Job? = null

    val uiState = MutableLiveData<Event<Throwable>>()
    val navigationEvent = MutableLiveData<Event<LotteryTagAndDrawId>>()

    fun loadDraws() {
        viewModelScope.launchSafely(
            onError = {
                // The collector that a later call replaces ends with a cancellation, not a failure.
                if (it !is CancellationException) uiState.value = Event(it)
            }
        ) {
            // Replaces the collector started by an earlier call.
            loadJob?.cancel()
            // Stores this coroutine's own Job so the next call can cancel it.
            loadJob = currentCoroutineContext()[Job]
            selectedMonth
                .filterNotNull()
                .collectLatest {
                    // collectLatest cancels an unfinished fetch when a newer month arrives, so
                    // draws only receives the latest month's list.
                    draws.value = drawsRepository.getDrawsForMonth(drawDatePayload.lotteryTag, it)
                }
        }
    }

    fun selectMonth(yearMonth: YearMonth) {
        pagerMonth.value = yearMonth
        // A month goes to the loader only when the loaded list has no draw in it. For example, if
        // March draws are loaded and the pager returns to March, nothing is fetched.
        if (!hasDrawInMonth(yearMonth)) {
            selectedMonth.value = yearMonth
        }
    }

    fun openDraw(localDate: LocalDate) {
        val draws = draws.value ?: return
        // Only the first draw on the given date is opened. If nothing is loaded or no draw falls
        // on that date, no event is sent.
        val draw = draws.firstOrNull { it.drawDateTime.toLocalDate() == localDate } ?: return
        val payload = LotteryTagAndDrawId(
            lotteryTag = drawDatePayload.lotteryTag,
            drawId = draw.drawId
        )
        navigationEvent.value = Event(payload)
    }

    fun refresh() {
        // The restarted collector refetches, because the StateFlow hands its current month to each
        // new collector.
        loadDraws()
        val currentMonth = monthMediator.value
        if (currentMonth != null) {
            selectMonth(currentMonth)
        }
    }

    private fun hasDrawInMonth(month: YearMonth): Boolean {
        // Returns false while nothing is loaded, so the first selected month is always passed on.
        return draws.value
            ?.map(DrawPreview::drawDateTime)
            ?.any { YearMonth.from(it) == month }
            ?: false
    }

    private fun toAvailableDates(draws: List<DrawPreview>): Set<LocalDate> {
        return draws
            .map { it.drawDateTime.toLocalDate() }
            .filter { it.isOnOrAfter(LocalDate.now().minus(1, ChronoUnit.YEARS)) }
            .toSet()
    }
}
