/*
 * Prepares a ticket flow for a lottery and submits the bet on a background coroutine, reporting
 * loading, error and content states through stateHolder. Callers set the public properties and
 * call initFlow before submitBet. For a full bet, submitBet builds a ticket from the rules and the
 * numbers; otherwise it trims the given ticket. It then hands the ticket to the TicketSubmitter
 * and posts the flow as a navigation event.
 */
package app.lottery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet2.BetConfiguration
import app.bet2.TicketBuilder
import app.board.For3Board
import app.board.NormalBoard
import app.board.R6Board
import app.bets.model.ProductPage
import app.common.event.Event
import app.di7.launchSafely
import app.resources.TicketBoardLimiter
import app.rules.RulesRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lottery.util2.getTagForKey
import app.ticket.codes.DiceCombinationCodes

abstract class TicketFlowViewModel(
    private val redirectionRepository: TicketSubmitter,
    private val betGenerator: TicketBuilder,
    private val rulesRepository: RulesRepository,
    private val fullBetComposer: DrawInfoBuilder,
    private val removeInvalidBoards: TicketBoardLimiter,
) : ViewModel(), LifecycleScreen {

    lateinit var lotteryName: String

    lateinit var ticketFlow: TicketFlow

    var isFullBet: Boolean = false

    var numbers: String? = null

    var ticket: Ticket? = null

    var drawType: ProductPage? = null

    /**
     * Computed once, on first read, from lotteryName; later changes to lotteryName do not change
     * it.
     */
    private val lotteryTag by lazy {
        lotteryName.getTagForKey()
    }

    val stateHolder = ScreenStateViewModel(LoadingState)

    val navigationEvents = MutableLiveData<Event<TicketFlow>>()

    /**
     * A null name, or a name with no tag, leaves ticketFlow as it was, so ticketFlow must already
     * be set before submitBet.
     */
    fun initFlow(name: String?) {
        val lottery = name?.getTagForKey()
        if (lottery != null) {
            // A full bet starts at the summary; otherwise the flow starts at BoardStep(0).
            val first = if (isFullBet) SummaryStep() else BoardStep(0)
            val boardType =
                when (lottery) {
                    LotteryTag.RYCHLA_6 -> R6Board()
                    LotteryTag.KASICKA -> For3Board
                    else -> NormalBoard
                }
            ticketFlow = TicketFlow(lottery, first, boardType)
        }
    }

    fun submitBet() {
        // Failures passed to onError show as an ErrorState, and a failure partway through skips
        // the ContentState and the navigation event.
        viewModelScope.launchSafely(
            onError = { e -> stateHolder.postState(ErrorState(e)) }
        ) {
            withContext(Dispatchers.IO) {
                // Off the main thread here, so the states are posted
                stateHolder.postState(LoadingState)

                if (isFullBet) {
                    // For a full bet, the fetched rules and the numbers string feed
                    // DrawInfoBuilder, and its result is mapped into a BetConfiguration.
                    // Categories are turned into dice codes, and null categories stay null.
                    val rules = rulesRepository.fetchRules(lotteryTag)
                    val drawInfo = fullBetComposer.buildDrawInfo(lotteryTag, rules, numbers)
                    val draw = BetConfiguration(
                        lotteryTag = lotteryTag,
                        numberOfColumns = drawInfo.maxBoardsPerDraw,
                        kingsGame = drawInfo.requiresCombination,
                        numberOfSelections = drawInfo.drawCount,
                        stake = drawInfo.remainingTime,
                        lannoriaFigures = drawInfo.categories?.map(DiceCombinationCodes::toCode),
                        drawPatterns = drawInfo.drawSlots,
                        prizeBooster = drawInfo.prizeBooster,
                        r6EvenOdd = drawInfo.subGameEvenOdd,
                        r6HighLow = drawInfo.subGameSmallHigh
                    )
                    // This ticket is local, so the ticket property is left unchanged in this
                    // branch.
                    val ticket = betGenerator.buildTicket(draw)

                    redirectionRepository.processTicket(ticketFlow, ticket, drawType)
                } else {
                    // Replaces the property with the trimmed ticket; a null ticket stays null and
                    // is still submitted.
                    ticket = ticket?.let { removeInvalidBoards.trimBoardsToLimit(it) }

                    redirectionRepository.processTicket(ticketFlow, ticket, drawType)
                }

                // Reached only after processTicket returns, so the screen leaves the loading state
                // before navigating.
                stateHolder.postState(ContentState)

                // Runs off the main thread, so the event is posted
                navigationEvents.postValue(Event(ticketFlow))
            }
        }
    }

    override val errorVisible: LiveData<Boolean>
        get() = stateHolder.isError

    override val errorState: LiveData<Throwable?>
        get() = stateHolder.error

    /**
     * Retry reruns the whole submission, including the rules fetch or the trimming.
     */
    override fun onRetry() = submitBet()
}
