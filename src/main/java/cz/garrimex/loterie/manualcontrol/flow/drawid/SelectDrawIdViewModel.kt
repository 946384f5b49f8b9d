package cz.garrimex.loterie.manualcontrol.flow.drawid

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.drawinfo.DrawInfoInteractor
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.manualcontrol.flow.FirstDrawRecorder
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import items.TicketItem
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The draws of a fast lottery by their numbers (this month's and last month's, the newest first), of which the
 * player picks the first draw of the ticket entered by hand. A draw still open for bets has no result to check: it
 * leads to the retail-to-online transition instead.
 */
class SelectDrawIdViewModel(
    private val drawsRepository: DrawInfoInteractor,
    private val firstDrawRecorder: FirstDrawRecorder,
) : ViewModel() {

    private lateinit var flow: TicketFlow
    private var draws: Map<TicketItem, DrawPreview> = emptyMap()
    private var loadFailed = false

    val drawIds = MutableLiveData<List<TicketItem>>()
    val ticketFlow = MutableLiveData<Event<TicketFlow>>()
    val retailTransition = MutableLiveData<Event<RetailTransitionCase>>()

    fun init(ticketFlow: TicketFlow) {
        flow = ticketFlow
    }

    fun loadDrawIds() {
        viewModelScope.launchSafely(onError = { loadFailed = true }) {
            loadFailed = false
            val month = YearMonth.now()
            val previews = (drawsRepository.getDrawsForMonth(flow.lotteryTag, month) +
                drawsRepository.getDrawsForMonth(flow.lotteryTag, month.minusMonths(1)))
                .sortedByDescending { it.drawId }
            draws = previews.associateBy {
                TicketItem("#${it.drawId}", it.drawDateTime.format(DateTimeFormatter.ofPattern("d. M. yyyy H:mm")))
            }
            drawIds.value = draws.keys.toList()
        }
    }

    /** A view made again after a failed load asks again. */
    fun onViewCreated() {
        if (loadFailed) loadDrawIds()
    }

    fun onDrawSelected(item: TicketItem) {
        val draw = draws[item] ?: return
        if (draw.betsOpen == true) {
            retailTransition.value = Event(RetailTransitionCase.MANUAL_CONTROL)
            return
        }
        viewModelScope.launchSafely {
            ticketFlow.value = Event(firstDrawRecorder.record(flow, draw))
        }
    }
}
