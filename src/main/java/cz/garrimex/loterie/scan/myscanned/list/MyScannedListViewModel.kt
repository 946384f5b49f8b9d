package cz.garrimex.loterie.scan.myscanned.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import cz.garrimex.loterie.scan.db.model.ScannedTicket
import dao.ScanDao
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The scanned tickets' history: the stored scans, newest first, of the selected lotteries (none selected: all). */
@OptIn(ExperimentalCoroutinesApi::class)
class MyScannedListViewModel(private val scanDao: ScanDao) : ViewModel() {

    /** An error that the screen only tracks; null: none. */
    class ErrorEvent {
        val content: StateFlow<Throwable?> = MutableStateFlow(null)
    }

    private val selectedFilters = MutableStateFlow<Set<LotteryTag>>(emptySet())
    private val loads = MutableStateFlow(0)

    val errorEvents = MutableLiveData<Event<Throwable>>()
    val emptyStateEvents = MutableLiveData<Event<Unit>>()
    val ticketEvents = MutableLiveData<Event<ScannedTicket>>()
    val shareEvents = MutableLiveData<Event<Unit>>()
    val filterEvents = MutableLiveData<Event<FilterTicketsPayload>>()
    val errorEvent = ErrorEvent()

    /** The list's rows; no scan shows the empty row, a failed load the retry row. */
    val itemsFlow: Flow<List<ScannedListItem>> = loads.flatMapLatest {
        scanDao.scannedTickets()
            .combine(selectedFilters) { tickets, filters ->
                tickets.filter { filters.isEmpty() || it.lotteryTag in filters }.map<ScannedTicket, ScannedListItem> { ScannedListItem.Ticket(it) }
            }
            .map { rows -> rows.ifEmpty { listOf(ScannedListItem.Empty) } }
            .catch { error ->
                errorEvents.value = Event(error)
                emit(listOf(ScannedListItem.Error))
            }
    }

    fun onFiltersSelected(filters: Set<LotteryTag>) {
        selectedFilters.value = filters
    }

    fun onItemClick(ticket: ScannedTicket) {
        ticketEvents.value = Event(ticket)
    }

    fun onRetry() {
        loads.value++
    }

    fun onRefresh() = onRetry()

    /** The empty list's button: the list goes to the scan. */
    fun onScan() {
        emptyStateEvents.value = Event(Unit)
    }
}
