package cz.garrimex.loterie.terminalbet.flow.code

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.common.event.Event
import app.data.source.TicketRepository
import app.lottery.util2.getLotteryTagName
import cz.garrimex.loterie.terminalbet.TerminalFragment
import cz.garrimex.loterie.terminalbet.db.TerminalBets
import cz.garrimex.loterie.ticket.Ticket
import items.TicketItem
import kotlinx.coroutines.launch
import model.CodeDetailsState
import terminalbet.R

/** The terminal code screen's base: a terminal bet screen. */
typealias BaseCodeFragment<B, VM> = TerminalFragment<B, VM>

/** The terminal code screen's way on: my terminal bets. */
object CodeDirections {
    fun actionToStandalone(): NavDirections = ActionOnlyNavDirections(R.id.action_terminal_to_my_list)
}

/**
 * The terminal code of the bet prepared in the flow: the ticket is kept in my terminal bets and handed to the code's
 * drawing, its rows shown under the code. Once the code shows, the details' button leads to my terminal bets; a
 * ticket that cannot be read ends the screen with a message.
 */
class CodeViewModel(
    private val ticketRepository: TicketRepository,
    private val terminalBets: TerminalBets,
    private val context: Context,
) : ViewModel() {

    private var codeShown = false

    val errorEvent = MutableLiveData<Event<Int>>()
    val ticketToEncode = MutableLiveData<Ticket>()
    val state = MutableLiveData<CodeDetailsState?>()
    val landingNavigation = MutableLiveData<Event<Unit>>()
    val terminalBetStandaloneNavigation = MutableLiveData<Event<Unit>>()

    init {
        viewModelScope.launch {
            try {
                val ticket = ticketRepository.loadTicket()
                terminalBets.add(ticket)
                state.value = CodeDetailsState(terminalBetRows(ticket, context))
                ticketToEncode.value = ticket
            } catch (error: Throwable) {
                errorEvent.value = Event(R.string.terminal_bet_code_error)
                landingNavigation.value = Event(Unit)
            }
        }
    }

    /** The code is drawn: the details' button now leads on. */
    fun selectFirstButton() {
        codeShown = true
    }

    /** The code could not be made (its rules were not read): the message shows. */
    fun onEncodingFailed(error: Throwable) {
        errorEvent.value = Event(R.string.terminal_bet_code_error)
    }

    fun nextFlow() {
        if (codeShown) terminalBetStandaloneNavigation.value = Event(Unit)
    }
}

/** A terminal bet's rows: its lottery, draws, boards and, where it has one, multiplier. */
fun terminalBetRows(ticket: Ticket, context: Context) = listOfNotNull(
    TicketItem(context.getString(R.string.terminal_bet_lottery), ticket.lotteryTag.getLotteryTagName(context)),
    TicketItem(context.getString(R.string.terminal_bet_draws), ticket.duration.toString()),
    TicketItem(context.getString(R.string.terminal_bet_boards), ticket.boards.size.toString()),
    ticket.prizeBooster?.let { TicketItem(context.getString(R.string.terminal_bet_multiplier), it.toString()) },
)
