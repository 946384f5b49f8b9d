package cz.garrimex.loterie.manualcontrol.flow.drawdate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.drawinfo.DrawInfoInteractor
import app.hilt.OnlineDrawFragmentArgs
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.manualcontrol.flow.FirstDrawRecorder
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import java.time.LocalDate
import java.time.YearMonth

/**
 * The calendar of a ticket entered by hand: the days with a draw of its lottery, month by month. A day with one draw
 * is the ticket's first draw; of a day with more, the player picks one. A draw still open for bets has no result to
 * check: it leads to the retail-to-online transition instead.
 */
class SelectDrawDateViewModel(
    private val drawsRepository: DrawInfoInteractor,
    private val firstDrawRecorder: FirstDrawRecorder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val flow = OnlineDrawFragmentArgs.fromSavedStateHandle(savedStateHandle).ticketFlow
    private val draws = mutableMapOf<YearMonth, List<DrawPreview>>()

    val selectedDates = MutableLiveData<Set<LocalDate>>()
    val visibleMonth = MutableLiveData<YearMonth>(YearMonth.now())
    val selectedDate = MutableLiveData<LocalDate>()
    val ticketFlow = MutableLiveData<Event<TicketFlow>>()
    val retailTransition = MutableLiveData<Event<RetailTransitionCase>>()
    val error = MutableLiveData<Event<Throwable>>()
    val drawPreviews = MutableLiveData<Event<List<DrawPreview>>>()

    init {
        loadMonth(YearMonth.now())
    }

    fun changeMonth(month: YearMonth) {
        visibleMonth.value = month
        if (month !in draws) loadMonth(month)
    }

    fun retry() {
        visibleMonth.value?.let(::loadMonth)
    }

    fun selectDate(date: LocalDate) {
        val dayDraws = draws[YearMonth.from(date)].orEmpty().filter { it.drawDateTime.toLocalDate() == date }
        if (dayDraws.isEmpty()) return
        selectedDate.value = date
        if (dayDraws.size == 1) {
            selectDrawPreview(dayDraws.single())
        } else {
            drawPreviews.value = Event(dayDraws)
        }
    }

    fun selectDrawPreview(drawPreview: DrawPreview) {
        if (drawPreview.betsOpen == true) {
            retailTransition.value = Event(RetailTransitionCase.MANUAL_CONTROL)
            return
        }
        viewModelScope.launchSafely(onError = { error.value = Event(it) }) {
            ticketFlow.value = Event(firstDrawRecorder.record(flow, drawPreview))
        }
    }

    private fun loadMonth(month: YearMonth) {
        viewModelScope.launchSafely(onError = { error.value = Event(it) }) {
            draws[month] = drawsRepository.getDrawsForMonth(flow.lotteryTag, month)
            selectedDates.value = draws.values.flatten().map { it.drawDateTime.toLocalDate() }.toSet()
        }
    }
}
