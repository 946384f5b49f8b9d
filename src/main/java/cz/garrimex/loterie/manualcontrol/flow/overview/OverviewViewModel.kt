/*
 * Loads the ticket entered by hand and turns it into labelled rows, each tied to the step that
 * edits it. One ordered map both feeds the list and resolves taps. init must run before a row tap,
 * because taps copy the stored flow. The check button does nothing until a load has finished.
 */
package cz.garrimex.loterie.manualcontrol.flow.overview

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.data.source.TicketRepository
import app.di7.launchSafely
import app.lottery.util2.getRelatedTag
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.AddonStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FirstDrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import app.ticket.model2.ParcelableStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import items.TicketItem
import java.time.format.DateTimeFormatter

/**
 * The overview of a ticket entered by hand: a row for each of its steps (a tap opens that step again, which returns
 * here), the win check of the ticket, or the end of the flow.
 */
class OverviewViewModel(
    private val ticketRepository: TicketRepository,
    private val resources: Resources,
) : ViewModel() {

    private lateinit var flow: TicketFlow
    /**
     * Insertion-ordered from rowsOf, so the list shows the rows in the order they are built.
     */
    private var rowSteps: Map<TicketItem, ParcelableStep> = emptyMap()
    /**
     * Null until the first load in onViewCreated completes, which is why onCheckClicked ignores
     * earlier clicks.
     */
    private var loaded: Ticket? = null

    val ticketList = MutableLiveData<List<TicketItem>>()
    val ticketFlow = MutableLiveData<Event<TicketFlow>>()
    val ticket = MutableLiveData<Event<Ticket>>()
    val finish = MutableLiveData<Event<Unit>>()

    fun init(ticketFlow: TicketFlow) {
        flow = ticketFlow
    }

    /**
     * Reloads every time the view is created, so a value changed in a reopened step appears when
     * the flow comes back here.
     */
    fun onViewCreated() {
        viewModelScope.launchSafely {
            val current = ticketRepository.loadTicket()
            loaded = current
            rowSteps = rowsOf(current)
            ticketList.value = rowSteps.keys.toList()
        }
    }

    fun onTicketUiItem(item: TicketItem) {
        val step = rowSteps[item] ?: return
        // BaseFlowFragment's onBoardStep reads the non-null previousSummaryStep set here, and then
        // cancels the draw step instead of moving on.
        ticketFlow.value = Event(flow.copy(step = step, previousSummaryStep = SummaryStep()))
    }

    /** The entered ticket goes to its win check. */
    fun onCheckClicked() {
        val current = loaded ?: return
        ticket.value = Event(current)
    }

    fun onCloseClicked() {
        finish.value = Event(Unit)
    }

    private fun rowsOf(ticket: Ticket): Map<TicketItem, ParcelableStep> {
        val rows = LinkedHashMap<TicketItem, ParcelableStep>()
        // Holds the date and the draw number joined by ", " when both exist, only one of them when
        // the other is null, or empty when both are null.
        val firstDraw = listOfNotNull(
            ticket.firstDrawDate?.format(DateTimeFormatter.ofPattern("d. M. yyyy")),
            ticket.firstDrawId?.let { resources.getString(R.string.manual_control_draw_number, it) },
        ).joinToString(", ")
        rows[row(R.string.manual_control_first_draw, firstDraw)] = FirstDrawStep
        rows[row(R.string.manual_control_draws, ticket.duration.toString())] = DrawStep
        rows[row(R.string.manual_control_boards, ticket.boards.size.toString())] = BoardStep(0)
        // The add-on row appears only for lotteries with a related tag. A played add-on shows its
        // digits joined, so [4, 0, 7] becomes "407"; an unplayed or missing one shows the "none"
        // string.
        if (ticket.lotteryTag.getRelatedTag() != null) {
            val addon = ticket.addonLottery?.takeIf { it.isPlayed }?.board?.numbers?.joinToString("")
            rows[row(R.string.manual_control_addon, addon ?: resources.getString(R.string.manual_control_addon_none))] = AddonStep
        }
        if (ticket.lotteryTag == LotteryTag.KASICKA) {
            // A missing prize booster is shown as 1.
            rows[row(R.string.manual_control_multiplier, (ticket.prizeBooster ?: 1).toString())] = MultiplierStep
        }
        return rows
    }

    private fun row(label: Int, value: String) = TicketItem(resources.getString(label), value)
}
