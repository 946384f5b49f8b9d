package cz.garrimex.loterie.terminalbet.flow.overview

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.data.source.TicketRepository
import app.lottery.util2.getLotteryTagName
import cz.garrimex.loterie.terminalbet.TerminalFragment
import cz.garrimex.loterie.ticket.Ticket
import app.ticket.model2.ParcelableStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import items.TicketItem
import kotlinx.coroutines.launch
import terminalbet.R

/** The overview's base: a terminal bet screen. */
typealias BaseBottomSheetFragment<B, VM> = TerminalFragment<B, VM>

/** The overview's argument: the ticket flow (the same "ticketFlow" argument as the draw step's). */
typealias TerminalBetOverviewArgs = app.hilt.OnlineDrawFragmentArgs

/**
 * The overview of a bet prepared for a retail terminal: a row for each of its steps (a tap opens that step again,
 * which returns here), the ticket's selection for the terminal, the clearing of its boards, and the way on to the
 * terminal code.
 */
class TerminalBetOverviewViewModel(
    private val ticketRepository: TicketRepository,
    private val context: Context,
) : ViewModel() {

    /** The errors of the ticket's load; null: none. */
    class Errors {
        val value = MutableLiveData<Throwable?>()
    }

    private lateinit var ticketFlow: TicketFlow
    private var rowSteps: Map<TicketItem, ParcelableStep> = emptyMap()
    private val errors = Errors()

    val tickets = MutableLiveData<List<TicketItem>>()
    val flow = MutableLiveData<Event<TicketFlow>>()
    val codeNavigation = MutableLiveData<Event<Unit>>()
    val toastMessages = MutableLiveData<Event<Int>>()

    fun errors() = errors

    fun setTicketFlow(ticketFlow: TicketFlow) {
        this.ticketFlow = ticketFlow
    }

    fun start() {
        viewModelScope.launch {
            try {
                showRows(ticketRepository.loadTicket())
            } catch (error: Throwable) {
                errors.value.value = error
            }
        }
    }

    fun onTicketClicked(item: TicketItem) {
        val step = rowSteps[item] ?: return
        flow.value = Event(ticketFlow.copy(step = step, previousSummaryStep = SummaryStep(SummaryType.OVERVIEW)))
    }

    /** The ticket is picked for the terminal, or no longer: the count of picked tickets shows. */
    fun onTicketSelectionChanged(checked: Boolean) {
        toastMessages.value = Event(if (checked) 1 else 0)
    }

    /** Clears the ticket's boards; its board row opens the board step to fill them again. */
    fun onSelectionCleared() {
        viewModelScope.launch {
            try {
                val ticket = ticketRepository.loadTicket()
                ticket.boards.clear()
                ticketRepository.deleteAll()
                showRows(ticketRepository.insertTicket(ticket))
            } catch (error: Throwable) {
                errors.value.value = error
            }
        }
    }

    fun onCodeClicked() {
        codeNavigation.value = Event(Unit)
    }

    private fun showRows(ticket: Ticket) {
        val rows = LinkedHashMap<TicketItem, ParcelableStep>()
        rows[row(R.string.terminal_bet_draws, ticket.duration.toString())] = DrawStep
        rows[row(R.string.terminal_bet_boards, ticket.boards.size.toString())] = BoardStep(0)
        ticket.prizeBooster?.let { rows[row(R.string.terminal_bet_multiplier, it.toString())] = MultiplierStep }
        rowSteps = rows
        tickets.value = listOf(row(R.string.terminal_bet_lottery, ticket.lotteryTag.getLotteryTagName(context))) +
            rows.keys
    }

    private fun row(label: Int, value: String) = TicketItem(context.getString(label), value)
}

/** Where the overview leads: a step of the flow again, or the terminal code. */
object TicketFlowDirections {
    fun toTerminalCode() = cz.garrimex.loterie.terminalbet.flow.redirection.TicketFlowDirections.toTerminalCode()

    fun toBoard(ticketFlow: TicketFlow) =
        cz.garrimex.loterie.terminalbet.flow.board.BoardDirections.actionToTicketFlowStep(ticketFlow)

    fun toDraw(ticketFlow: TicketFlow) =
        cz.garrimex.loterie.terminalbet.flow.board.BoardDirections.actionToTicketFlow(ticketFlow)

    fun toMultiplier(ticketFlow: TicketFlow) =
        cz.garrimex.loterie.terminalbet.flow.draw.TerminalDrawFragmentDirections.actionNext(ticketFlow)
}

/** The overview's way to the flow's multiplier step, which the edit takes too. */
object TerminalOverviewFragmentDirections {
    fun actionToMultiplier(ticketFlow: TicketFlow) = TicketFlowDirections.toMultiplier(ticketFlow)
}
