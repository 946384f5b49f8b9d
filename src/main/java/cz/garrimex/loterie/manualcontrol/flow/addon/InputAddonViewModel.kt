package cz.garrimex.loterie.manualcontrol.flow.addon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import addon.board.AddonBoard
import app.bets.model.AddonLottery
import app.common.event.Event
import app.data.source.TicketRepository
import app.di7.launchSafely
import app.lottery.util2.getRelatedTag
import app.ticket.model2.CompletionStep
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.manualcontrol.flow.ManualTicketFlowReducer
import cz.garrimex.loterie.ticketui.flow.TicketFlow

/**
 * The add-on game (its lottery's related one) of a ticket entered by hand: the number printed on the ticket, whose
 * digits become the add-on's board; an empty number means that the add-on was not played.
 */
class InputAddonViewModel(
    private val ticketRepository: TicketRepository,
    private val ticketFlowController: ManualTicketFlowReducer,
) : ViewModel() {

    /** Whether the ticket has a played add-on, and which lottery the add-on is. */
    data class AddonState(val hasLottery: Boolean, val lottery: LotteryTag)

    private lateinit var flow: TicketFlow

    val lotteryTag = MutableLiveData<LotteryTag>()
    val state = MutableLiveData<AddonState>()
    val ticketFlow = MutableLiveData<Event<TicketFlow>>()

    fun loadArguments(ticketFlow: TicketFlow) {
        flow = ticketFlow
    }

    fun loadConfig() {
        val addonTag = flow.lotteryTag.getRelatedTag() ?: flow.lotteryTag
        lotteryTag.value = addonTag
        viewModelScope.launchSafely {
            val played = ticketRepository.loadTicket().addonLottery?.isPlayed == true
            state.value = AddonState(played, addonTag)
        }
    }

    fun confirmAddon(number: String) {
        val addonTag = flow.lotteryTag.getRelatedTag() ?: return
        val digits = number.filter(Char::isDigit).map(Char::digitToInt)
        viewModelScope.launchSafely {
            val ticket = ticketRepository.loadTicket()
            ticket.addonLottery = AddonLottery(addonTag, AddonBoard(numbers = digits), digits.isNotEmpty())
            ticketRepository.insertTicket(ticket)
            ticketFlow.value =
                Event(ticketFlowController.transition(flow, CompletionStep.ADDON_DONE))
        }
    }
}
