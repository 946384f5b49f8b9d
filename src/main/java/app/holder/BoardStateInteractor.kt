/*
 * Connects a lottery ticket's boards to the UI flow and the storage layer. Board input from the UI
 * goes through a converter, which is built for each flow and lottery rule, and becomes a Board.
 * That Board is then priced, saved or deleted under an id looked up from the board index. For
 * display, the stored ticket, the rules and the heat-level statistics are combined into the
 * initial board items. Methods that need a board assume the flow's step is a BoardStep: one throws
 * for any other step, and the rest fall back to index 0.
 */
package app.holder

import app.board.Board
import app.board.SystemBoard
import app.data.source.TicketRepository
import app.bet2.BetConfiguration
import app.bet2.TicketBuilder
import app.config2.BoardHelpPreferences
import app.heatmap.HeatLevelSettings
import app.model.title.BetInputProvider
import app.model.title.BoardParameters
import app.rules.RulesRepository
import app.statistics.StatisticsRepository
import app.ticket.board.BoardConverterFactory
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketui.board.statistics.ColdNumber
import cz.garrimex.loterie.ticketui.board.statistics.HotNumber
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule
import app.math.WinningsCalculator
import java.math.BigDecimal
import kotlin.coroutines.cancellation.CancellationException

/**
 * Provides access to the current [Board] state, statistics for it and information about remaining
 * boards.
 */
class BoardStateInteractor(
        private val rulesRepository: RulesRepository,
        private val ticketsRepository: TicketRepository,
        private val boardConverterFactory: BoardConverterFactory,
        private val priceCalculator: WinningsCalculator,
        private val helpPreferences: BoardHelpPreferences,
        private val betGenerator: TicketBuilder,
        private val statisticsRepository: StatisticsRepository
) {
    // Returns null when the ticket has no board at the index of the current step yet.
    private fun getBoardForStep(ticketFlow: TicketFlow, ticket: Ticket): Board? {
        // Only a BoardStep carries an index, so any other step is treated as a caller error rather
        // than as a missing board.
        if (ticketFlow.step !is BoardStep) {
            throw IllegalStateException("Should no access board in this flow: $ticketFlow")
        }

        // getOrNull gives null past the end; for example, index 2 on a ticket with two stored
        // boards yields null.
        return ticket.boards.getOrNull(ticketFlow.step.index)
    }

    private fun getBoardIndex(ticketFlow: TicketFlow): Int {
        return if (ticketFlow.step is BoardStep) {
            ticketFlow.step.index
        } else {
            // For any other step, index 0 is used, so lookups such as findTicketId target the
            // first board instead of failing.
            0
        }
    }

    private suspend fun convertBoards(boardItems: List<BetInputProvider>, ticketFlow: TicketFlow): Board {
        val lotteryRule = rulesRepository.fetchRules(ticketFlow.lotteryTag)
        val boardConverter = boardConverterFactory.createConverter(ticketFlow, lotteryRule)

        return boardConverter.toBoardData(boardItems)
    }

    /**
     * With maxBoards 10, index 8 gives 8 < 9, which is true, and index 9 gives false. A non-board
     * step counts as index 0, so it reports a next board whenever maxBoards is above 1.
     */
    private fun hasNextBoard(ticketFlow: TicketFlow, rules: LotteryRule): Boolean {
        //System boards never have a following board
        if (ticketFlow.boardType is SystemBoard) {
            return false
        }

        // board index is zero based, i.e. for board 2 the index is 1
        return getBoardIndex(ticketFlow) < rules.maxBoards - 1
    }

    private suspend fun fetchTicket(): Ticket {
        return ticketsRepository.loadTicket()
    }

    /**
     * Calculates the price of the bet based on the given [boardItems]
     */
    suspend fun calculatePrice(boardItems: List<BetInputProvider>, ticketFlow: TicketFlow): BigDecimal {
        return try {
            val board = convertBoards(boardItems, ticketFlow)
            priceCalculator.calculateTagAmount(ticketFlow.lotteryTag, board)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still propagates; otherwise the
            // broad Throwable catch below would turn it into a zero price.
            throw e
        } catch (e: Throwable) {
            // Any other failure yields a zero price
            BigDecimal.ZERO
        }
    }

    /**
     * Looks up the id stored for the board of the current step of the [TicketFlow] and deletes it.
     */
    suspend fun saveBoardState(ticketFlow: TicketFlow) {
        // The index comes from getBoardIndex, so a non-board step deletes the id stored for index
        // 0.
        val ticketId = ticketsRepository.findTicketId(getBoardIndex(ticketFlow))
        ticketsRepository.deleteTicket(ticketId)
    }

    /**
     * Fills the remaining boards of the ticket for [lotteryTag] with generated numbers.
     */
    suspend fun generateBoardsForTicket(lotteryTag: LotteryTag, willShowExtraBoard: Boolean = false) {
        val ticket = fetchTicket()
        val lotteryRule = rulesRepository.fetchRules(lotteryTag)

        // With maxBoards 10 and three stored boards, seven columns are requested from the
        // generator.
        val remainingBoards = lotteryRule.maxBoards - ticket.boards.size

        val betConfiguration = BetConfiguration(
                lotteryTag = lotteryTag,
                numberOfColumns = remainingBoards
        )
        val generatedTicket = betGenerator.buildTicket(betConfiguration)

        val newBoards = generatedTicket.boards
        ticket.boards.addAll(newBoards)
        // This overwrites any earlier count with the number of boards just generated. For example,
        // seven new boards with willShowExtraBoard true gives 8.
        ticket.numOfFullyGeneratedBoards = newBoards.size
        if (willShowExtraBoard) ticket.numOfFullyGeneratedBoards += 1
        // The stored ticket, with the generated boards appended, is written back in a single
        // insert.
        ticketsRepository.insertTicket(ticket)
    }

    /**
     * Returns [BoardWithResponseState] for the current [TicketFlow].
     */
    suspend fun buildBoardWithResponseState(ticketFlow: TicketFlow): BoardWithResponseState {
        // Statistics are loaded only for KENO with heat levels shown, and the second argument says
        // whether the stored ticket has no boards yet. Every other case uses an empty list, which
        // leaves the cold and hot number lists empty.
        val statisticsState = if (ticketFlow.lotteryTag == LotteryTag.KENO && ticketFlow.showBoardHeatLevels)
            statisticsRepository.loadStatistics(
                    ticketFlow.lotteryTag,
                    fetchTicket().boards.isEmpty())
        else StatisticsRepository.HeatLevelResponseWithState(emptyList())

        val heatLevelSetting = statisticsRepository.getHeatLevelSettings(ticketFlow.lotteryTag)
        // Settings from the repository replace those in the statistics state. If they are null,
        // the default built below for the flow's tag is used instead.
        val state = statisticsState.copy(heatLevelSettings = heatLevelSetting)
        val ticket = fetchTicket()
        val rules = rulesRepository.fetchRules(ticketFlow.lotteryTag)
        val hasNextBoard = hasNextBoard(ticketFlow, rules)
        val board = getBoardForStep(ticketFlow, ticket)
        val coldNumbers = state.numbers.filter { it.heatLevel is ColdNumber }.map { it.number }
        val hotNumbers = state.numbers.filter { it.heatLevel is HotNumber }.map { it.number }
        val previousLevelSettings = state.heatLevelSettings
                ?: HeatLevelSettings(lotteryTag = ticketFlow.lotteryTag)
        // This is true only when exactly one board is stored.
        val isSingleBoard = ticket.boards.size == 1

        val boardConverter = boardConverterFactory.createConverter(ticketFlow, rules)
        // board is null when the ticket has no board at the step's index yet. Null entries
        // returned by the converter are dropped.
        val boardItems = boardConverter.buildInitialBoards(board, isSingleBoard, coldNumbers, hotNumbers, state.failed, previousLevelSettings).filterNotNull()

        val parameters = BoardParameters(
                boardItems = boardItems,
                hasMoreBoards = hasNextBoard,
                completeRandomVisible = BoardParameters.isQuickPickAvailable(ticketFlow.lotteryTag, ticketFlow.boardType, ticketFlow.flowType)
        )

        // A heat-level failure is reported only while the ticket has no boards; once boards exist,
        // this is false even if loading failed.
        val currentHeatLevelFailed = if (ticket.boards.isEmpty()) state.failed else false
        return BoardWithResponseState(parameters, currentHeatLevelFailed)
    }

    /**
     * Updates current [Board] that is represented by the [ticketFlow] with given [boardItems].
     */
    suspend fun updateBoardStatus(boardItems: List<BetInputProvider>, ticketFlow: TicketFlow) {
        val numbers = convertBoards(boardItems, ticketFlow)
        // Conversion runs before the id lookup, and unlike in calculatePrice its exceptions
        // propagate, so a failed conversion saves nothing.
        val ticketId = ticketsRepository.findTicketId(getBoardIndex(ticketFlow))

        ticketsRepository.saveBoard(ticketId, numbers)
    }

    /**
     * Returns true if the help should be shown and marks the help as seen.
     */
    fun consumeHelpFlag(lotteryTag: LotteryTag): Boolean {
        // The value is read before markHelpShown runs, so the flag returned is the one from before
        // this call.
        val currentValue = helpPreferences.shouldShowHelp(lotteryTag)
        helpPreferences.markHelpShown(lotteryTag)
        return currentValue
    }

    suspend fun saveStatistics(heatLevelSettings: HeatLevelSettings) {
        statisticsRepository.saveHeatLevelSettings(heatLevelSettings)
    }

    /**
     * Pairs the built board parameters with the heat-level failure flag computed in
     * buildBoardWithResponseState.
     */
    data class BoardWithResponseState(
            val parameters: BoardParameters,
            val heatLevelsFailed: Boolean
    )
}
