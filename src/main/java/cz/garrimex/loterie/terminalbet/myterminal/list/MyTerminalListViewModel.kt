package cz.garrimex.loterie.terminalbet.myterminal.list

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.navigation.NavDirections
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.add.model.AddTicketPayload
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListDirections
import cz.garrimex.loterie.terminalbet.TerminalFragment
import cz.garrimex.loterie.terminalbet.db.TerminalBets
import cz.garrimex.loterie.ticket.Ticket
import dates.FilterDefaults
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import terminalbet.R

/** My terminal bets' base: a terminal bet screen. */
typealias BaseTerminalListFragment<B, VM> = TerminalFragment<B, VM>

/** The space between the list's rows (the scanned tickets' list's). */
typealias SpacingItemDecoration = cz.garrimex.loterie.scan.myscanned.list.ItemSpacingDecoration

/** Where my terminal bets lead: a bet's detail, and my bets' lottery filter and add-a-lottery sheets. */
object MyTerminalListFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: android.os.Bundle) : NavDirections

    fun actionToTicketDetail(ticketId: Long): NavDirections =
        Directions(R.id.action_terminal_to_my_detail, bundleOf("ticketId" to ticketId))

    fun actionToFilter(payload: FilterTicketsPayload) = EvtaVioListDirections.toLotteryFilter(payload)

    fun actionToAddTicket(payload: AddTicketPayload) = EvtaVioListDirections.toLotteryAdd(payload)
}

/** A row of my terminal bets: the header with the filter and add buttons, or a bet. */
sealed class MyTerminalListItem {
    object Header : MyTerminalListItem()
    data class Bet(val ticket: Ticket) : MyTerminalListItem()
}

/**
 * My terminal bets: the bets kept for a retail terminal, of the lotteries the filter picked (all when none). A bet
 * opens its detail; a lottery added in the add sheet opens that lottery for a new terminal bet.
 */
class MyTerminalListViewModel(terminalBets: TerminalBets) : ViewModel() {

    /** The errors of the list's load; null: none. */
    class ErrorHandler {
        val error = MutableLiveData<Throwable?>()
    }

    private val allLotteries = FilterDefaults.defaultFilters()
    private val selectedFilters = MutableStateFlow(allLotteries)

    val errorHandler = ErrorHandler()
    val ticketDetailEvent = MutableLiveData<Event<Long>>()
    val filterEvent = MutableLiveData<Event<FilterTicketsPayload>>()
    val addTicketEvent = MutableLiveData<Event<AddTicketPayload>>()
    val lotteryEvent = MutableLiveData<Event<LotteryTag>>()
    val destinationEvent = MutableLiveData<Event<Unit>>()

    val items: LiveData<List<MyTerminalListItem>> = terminalBets.all()
        .combine(selectedFilters) { bets, filters ->
            listOf(MyTerminalListItem.Header) + bets.filter { it.lotteryTag in filters }.map { MyTerminalListItem.Bet(it) }
        }
        .catch { error ->
            errorHandler.error.value = error
            emit(listOf(MyTerminalListItem.Header))
        }
        .asLiveData()

    fun onItemClicked(ticket: Ticket) {
        ticket.id?.let { ticketDetailEvent.value = Event(it) }
    }

    fun onFilterClicked() {
        filterEvent.value = Event(FilterTicketsPayload(allLotteries, selectedFilters.value))
    }

    fun onFiltersSelected(filters: Set<LotteryTag>) {
        selectedFilters.value = filters.ifEmpty { allLotteries }
    }

    fun onAddTicketClicked() {
        addTicketEvent.value = Event(AddTicketPayload(allLotteries))
    }

    fun onTicketAdded(lotteryTag: LotteryTag) {
        lotteryEvent.value = Event(lotteryTag)
    }
}
