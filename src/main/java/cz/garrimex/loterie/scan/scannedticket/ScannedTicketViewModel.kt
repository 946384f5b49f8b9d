package cz.garrimex.loterie.scan.scannedticket

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.prize.TicketValidationError
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.api.model.response.ErrorResponse
import items.TicketItem
import kotlinx.coroutines.launch
import resources.R
import retrofit2.HttpException
import wincheck.WincheckApi
import wincheck.result.WincheckRequestFactory

/**
 * The scanned ticket (argument "ticket"): its rows, and its check at the server. A ticket that won opens its win
 * check; one that did not says so, and once that message is gone the player is shown the way to bet online (the
 * retail transition of a lost scanned ticket); a code that the server refuses as no ticket's (a wrong format or wrong
 * parameters) opens the scan's hint; a ticket that cannot be checked otherwise says that the scan failed.
 */
class ScannedTicketViewModel(
    private val wincheckApi: WincheckApi,
    private val requestFactory: WincheckRequestFactory,
    private val resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val moshi: Moshi,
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
                .onFailure { failure ->
                    if (isNoTicketsCode(failure)) scanHint.value = Event(Unit) else error.value = Event(Unit)
                }
        }
    }

    /** The win check's refusal of the code itself (not of a ticket that cannot be checked yet or any more). */
    private fun isNoTicketsCode(failure: Throwable): Boolean {
        val body = (failure as? HttpException)?.response()?.errorBody()?.string() ?: return false
        val code = runCatching { moshi.adapter(ErrorResponse::class.java).fromJson(body)?.wincheckErrorCode }.getOrNull()
        return code == TicketValidationError.WRONG_FORMAT || code == TicketValidationError.WRONG_PARAMETERS
    }

    fun onSnackbarDismissed() {
        if (lost) retailTransition.value = Event(RetailTransitionCase.LOST_BET_SCANNED_TICKET)
    }
}
