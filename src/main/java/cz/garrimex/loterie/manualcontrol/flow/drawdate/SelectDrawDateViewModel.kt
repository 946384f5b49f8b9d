package cz.garrimex.loterie.manualcontrol.flow.drawdate

import androidx.lifecycle.LiveData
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

    val selectedDates: LiveData<Set<LocalDate>> = MutableLiveData()
    val visibleMonth: LiveData<YearMonth> = MutableLiveData(YearMonth.now())
    val selectedDate: LiveData<LocalDate> = MutableLiveData()
    val ticketFlow: LiveData<Event<TicketFlow>> = MutableLiveData()
    val retailTransition: LiveData<Event<RetailTransitionCase>> = MutableLiveData()
    val error: LiveData<Event<Throwable>> = MutableLiveData()
    val drawPreviews: LiveData<Event<List<DrawPreview>>> = MutableLiveData()

    init {
        loadMonth(YearMonth.now())
    }

    fun changeMonth(month: YearMonth) {
        (visibleMonth as MutableLiveData).value = month
        if (month !in draws) loadMonth(month)
    }

    fun retry() {
        visibleMonth.value?.let(::loadMonth)
    }

    fun selectDate(date: LocalDate) {
        val dayDraws = draws[YearMonth.from(date)].orEmpty().filter { it.drawDateTime.toLocalDate() == date }
        if (dayDraws.isEmpty()) return
        (selectedDate as MutableLiveData).value = date
        if (dayDraws.size == 1) {
            selectDrawPreview(dayDraws.single())
        } else {
            (drawPreviews as MutableLiveData).value = Event(dayDraws)
        }
    }

    fun selectDrawPreview(drawPreview: DrawPreview) {
        if (drawPreview.betsOpen == true) {
            (retailTransition as MutableLiveData).value = Event(RetailTransitionCase.MANUAL_CONTROL)
            return
        }
        viewModelScope.launchSafely(onError = { (error as MutableLiveData).value = Event(it) }) {
            (ticketFlow as MutableLiveData).value = Event(firstDrawRecorder.record(flow, drawPreview))
        }
    }

    private fun loadMonth(month: YearMonth) {
        viewModelScope.launchSafely(onError = { (error as MutableLiveData).value = Event(it) }) {
            draws[month] = drawsRepository.getDrawsForMonth(flow.lotteryTag, month)
            (selectedDates as MutableLiveData).value = draws.values.flatten().map { it.drawDateTime.toLocalDate() }.toSet()
        }
    }
}
