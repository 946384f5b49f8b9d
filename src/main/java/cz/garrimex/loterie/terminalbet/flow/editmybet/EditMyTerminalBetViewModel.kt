package cz.garrimex.loterie.terminalbet.flow.editmybet

import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import app.common.event.Event
import app.data.source.TicketRepository
import cz.garrimex.loterie.terminalbet.TerminalFragment
import cz.garrimex.loterie.terminalbet.db.TerminalBets
import cz.garrimex.loterie.ticket.Ticket
import app.ticket.model2.ParcelableStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.FlowType
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.SummaryType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import items.TicketItem
import kotlinx.coroutines.launch
import terminalbet.R

/** The edit's base: a terminal bet screen. */
typealias BaseEditMyBetFragment<B, VM> = TerminalFragment<B, VM>

/** The edit's argument: the id of the terminal bet (0, or none given: the id of the ticket being edited). */
data class EditMyTerminalBetFragmentArgs(val id: Long) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditMyTerminalBetFragmentArgs(bundle.getLong("id", 0L))
    }
}

/** The edit's ways to the flow's draw and board steps, with the flow. */
object EditMyTerminalBetFragmentDirections {
    private data class Directions(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionToDraw(ticketFlow: TicketFlow): NavDirections =
        Directions(R.id.action_terminal_to_draw, bundleOf("ticketFlow" to ticketFlow))

    fun actionToBoard(ticketFlow: TicketFlow): NavDirections =
        Directions(R.id.action_terminal_to_board, bundleOf("ticketFlow" to ticketFlow))
}

/**
 * The edit of a terminal bet (the ticket that the redirection put in the ticket store): a row for each of its steps
 * (a tap opens that step, which returns here), the count of its lines, and the save, which stores the edited ticket
 * in place of the terminal bet.
 */
class EditMyTerminalBetViewModel(
    private val ticketRepository: TicketRepository,
    private val terminalBets: TerminalBets,
    private val resources: Resources,
) : ViewModel() {

    private var betId = 0L
    private var ticket: Ticket? = null
    private var rowSteps: Map<TicketItem, ParcelableStep> = emptyMap()

    val ticketItems = MutableLiveData<List<TicketItem>>()
    val editStepEvent = MutableLiveData<Event<TicketFlow>>()
    val betSavedEvent = MutableLiveData<Event<Unit>>()
    val selectedLinesCountEvent = MutableLiveData<Event<Int>>()

    fun setBetId(id: Long) {
        betId = id
    }

    fun loadBet() {
        viewModelScope.launch {
            val loaded = runCatching { ticketRepository.loadTicket() }.getOrNull() ?: return@launch
            ticket = loaded
            val rows = LinkedHashMap<TicketItem, ParcelableStep>()
            rows[row(R.string.terminal_bet_draws, loaded.duration.toString())] = DrawStep
            rows[row(R.string.terminal_bet_boards, loaded.boards.size.toString())] = BoardStep(0)
            loaded.prizeBooster?.let { rows[row(R.string.terminal_bet_multiplier, it.toString())] = MultiplierStep }
            rowSteps = rows
            ticketItems.value = rows.keys.toList()
        }
    }

    fun onTicketItemClicked(item: TicketItem) {
        val current = ticket ?: return
        val step = rowSteps[item] ?: return
        editStepEvent.value = Event(
            TicketFlow(
                current.lotteryTag,
                step = step,
                previousSummaryStep = SummaryStep(SummaryType.EDIT_TERMINAL),
                flowType = FlowType.TERMINAL,
            )
        )
    }

    /** All the bet's lines are picked, or none: their count shows. */
    fun onCheckedChanged(checked: Boolean) {
        selectedLinesCountEvent.value = Event(if (checked) ticket?.boards?.size ?: 0 else 0)
    }

    fun onButtonClicked() {
        val current = ticket ?: return
        viewModelScope.launch {
            terminalBets.replace(if (betId != 0L) current.copy(id = betId) else current)
            betSavedEvent.value = Event(Unit)
        }
    }

    private fun row(label: Int, value: String) = TicketItem(resources.getString(label), value)
}
