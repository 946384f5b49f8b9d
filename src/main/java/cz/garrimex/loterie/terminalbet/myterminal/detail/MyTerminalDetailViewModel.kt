package cz.garrimex.loterie.terminalbet.myterminal.detail

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.terminalbet.TerminalFragment
import cz.garrimex.loterie.terminalbet.db.TerminalBets
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.terminalbet.flow.code.terminalBetRows
import items.TicketItem
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import terminalbet.R

/** My terminal bet's detail's base: a terminal bet screen over the layout it binds. */
abstract class BaseMyTerminalFragment<B : androidx.databinding.ViewDataBinding, VM : ViewModel>(
    viewModelClass: KClass<VM>,
    bindingId: Int,
) : TerminalFragment<B, VM>(bindingId, viewModelClass)

/** The rows of the bet (label and value). */
typealias TicketAdapter = scannedtickets.ScannedTicketAdapter

/** The detail's argument: the terminal bet's id. */
data class MyTerminalDetailArgs(val ticketId: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MyTerminalDetailArgs(bundle.getLong("ticketId"))
    }
}

/** Where the detail leads: the loyalty card for the terminal, or a ticket's dialog. */
object MyTerminalDetailFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun toLoyaltyCardDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_terminal_to_loyalty_card)

    fun toTicketDialog(ticketId: Long, drawId: Long): NavDirections =
        Directions(R.id.action_terminal_to_ticket_dialog, bundleOf("ticketId" to ticketId, "drawId" to drawId))
}

/** A ticket's draw, for its dialog. */
data class TicketDetail(val ticketId: Long, val drawId: Long)

/**
 * My terminal bet's detail: its code for the terminal (drawn from the stored ticket), its lottery and its boards; the
 * loyalty card for the terminal on a tap; a bet that cannot be read or drawn offers a retry.
 */
class MyTerminalDetailViewModel(
    private val terminalBets: TerminalBets,
    private val context: Context,
) : ViewModel() {

    private var ticketId = 0L
    private var barcodeLoading = false

    val ticket = MutableLiveData<Ticket?>()
    val lotteryTag = MutableLiveData<LotteryTag>()
    val tickets = MutableLiveData<List<TicketItem>>()
    val navigateBack = MutableLiveData<Event<Unit>>()
    val navigateToDestination = MutableLiveData<Event<Unit>>()
    val showInfo = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<Unit>>()
    val ticketDetail = MutableLiveData<Event<TicketDetail>>()

    fun initialize(ticketId: Long) {
        this.ticketId = ticketId
    }

    fun onViewCreated() = load()

    fun onBarcodeLoading() {
        barcodeLoading = true
    }

    /** The code shows: how the terminal takes it is told. */
    fun onBarcodeLoaded() {
        barcodeLoading = false
        showInfo.value = Event(Unit)
    }

    fun onBarcodeFailed(throwable: Throwable) {
        barcodeLoading = false
        error.value = Event(Unit)
    }

    fun retry() {
        if (!barcodeLoading) load()
    }

    fun onCloseClicked() {
        navigateBack.value = Event(Unit)
    }

    fun onLoyaltyCardClicked() {
        navigateToDestination.value = Event(Unit)
    }

    private fun load() {
        viewModelScope.launch {
            try {
                val bet = terminalBets.find(ticketId)
                lotteryTag.value = bet.lotteryTag
                tickets.value = terminalBetRows(bet, context)
                ticket.value = bet
            } catch (throwable: Throwable) {
                error.value = Event(Unit)
            }
        }
    }
}
