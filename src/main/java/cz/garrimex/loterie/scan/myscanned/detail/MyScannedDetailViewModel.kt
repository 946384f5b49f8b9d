package cz.garrimex.loterie.scan.myscanned.detail

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.locale.CzechLocaleZone
import cz.garrimex.loterie.scan.db.model.ScannedTicket
import cz.garrimex.loterie.ticket.Ticket
import dao.ScanDao
import items.TicketItem
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resources.R

/** A row of a scanned ticket that opens on its own. */
data class ScannedItemRef(val itemId: Long, val ticketId: Long)

/** A scanned ticket of the history (argument "ticketId"): its rows, and its win check on the check button. */
class MyScannedDetailViewModel(
    private val scanDao: ScanDao,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val ticketId: Long = savedStateHandle["ticketId"] ?: 0L
    private var ticket: ScannedTicket? = null

    val openTicketEvents = MutableLiveData<Event<Ticket>>()
    val openScannedItemEvents = MutableLiveData<Event<ScannedItemRef>>()
    val openErrorEvents = MutableLiveData<Event<Unit>>()
    val openOverviewEvents = MutableLiveData<Event<Unit>>()
    val scannedTickets: StateFlow<List<TicketItem>> = MutableStateFlow(emptyList())

    /** Whether the ticket's win can be checked (its scan allows it). */
    val checkEnabled = MutableLiveData(false)

    /** A ticket that is no longer stored leaves the screen with an error. */
    fun loadItems() {
        viewModelScope.launch {
            val scanned = runCatching { scanDao.scannedTicket(ticketId) }.getOrNull()
            if (scanned == null) {
                openErrorEvents.value = Event(Unit)
                return@launch
            }
            ticket = scanned
            checkEnabled.value = scanned.wincheckEnabled
            (scannedTickets as MutableStateFlow).value = listOf(
                TicketItem(resources.getString(R.string.my_scanned_serial), scanned.serialNumber.orEmpty()),
                TicketItem(resources.getString(R.string.my_scanned_time),
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, CzechLocaleZone.locale).format(Date(scanned.timestamp))),
            )
        }
    }

    fun onCheckClick() {
        val scanned = ticket?.takeIf { it.wincheckEnabled } ?: return
        openTicketEvents.value = Event(Ticket(scanned.lotteryTag, serialNumber = scanned.serialNumber, id = scanned.ticketId))
    }
}
