package cz.garrimex.loterie.scan.scannedticket

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import cz.garrimex.loterie.ticket.Ticket
import items.TicketItem
import kotlinx.coroutines.launch
import resources.R
import wincheck.WincheckApi
import wincheck.result.WincheckRequestFactory

/**
 * The scanned ticket (argument "ticket"): its rows, and its check at the server. A ticket that won opens its win
 * check; one that did not says so, and once that message is gone the player is shown the way to bet online (the
 * retail transition of a lost scanned ticket); a ticket that cannot be checked says that the scan failed.
 */
class ScannedTicketViewModel(
    private val wincheckApi: WincheckApi,
    private val requestFactory: WincheckRequestFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val ticket: Ticket = requireNotNull(savedStateHandle["ticket"])
    private var lost = false

    val items = MutableLiveData<List<TicketItem>>()
    val openTicket = MutableLiveData<Event<Ticket>>()
    val notWinningTicket = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<Unit>>()
    val retailTransition = MutableLiveData<Event<RetailTransitionCase>>()
    val scanHint = MutableLiveData<Event<Unit>>()

    fun loadTicket() {
        items.value = listOf(TicketItem(resources.getString(R.string.my_scanned_serial), ticket.serialNumber.orEmpty()))
        viewModelScope.launch {
            runCatching { wincheckApi.postInquiry(requestFactory.buildWincheckRequest(ticket)) }
                .onSuccess { response ->
                    if (response.totalPriceAmount.signum() > 0) {
                        openTicket.value = Event(ticket)
                    } else {
                        lost = true
                        notWinningTicket.value = Event(Unit)
                    }
                }
                .onFailure { error.value = Event(Unit) }
        }
    }

    fun onSnackbarDismissed() {
        if (lost) retailTransition.value = Event(RetailTransitionCase.LOST_BET_SCANNED_TICKET)
    }
}
