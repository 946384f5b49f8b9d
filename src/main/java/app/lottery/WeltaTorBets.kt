/*
 * Places, loads and settles bets for the VSECHNO_NEBO_NIC lottery by joining a ticket store, a
 * rules repository, a preferences store and remote bet and draw services. A stored amount
 * multiplier ties stake display to betting: the stake is multiplier × rule.basePrice, stepping
 * moves it along rule.stakes, and placeBet writes the placed board's multiplier back. Loading
 * placed or repeat bets first reads the presence flow and returns an empty list when it is false.
 * Result and draw lookups are cold flows that retryWhen re-runs until the draw is payable or
 * published.
 */
package app.lottery

import app.bet.category.AllOrNothingBoard
import app.bet2.SelectionHelper
import app.bets.model.DrawState
import app.data.source.TicketRepository
import app.drawinfo3.DrawInfoApi
import app.preferences.UserRepository
import app.callefen.CalleFenInfoItem
import app.rules.RulesRepository
import app.ticket.status.MyBrileRoRepository
import betting.BoardConverterFactory
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import app.board.Board
import direction.DrawDirection
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import lottery.bet.BetRequest
import lottery.bet.DrawDetails
import lottery.bet.PlaceBetResult
import lottery.bet.PlacedBet
import lottery.bet.PlacedBetWithWin
import lottery.rules.LotteryRule
import outage.OutageChecker
import outage.OutageTimeInterval
import app.dependencies.WeltaTorDependencies as VsechnoNeboNicDependencies
import java.math.BigDecimal
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no mutable state of its own; state between calls lives in the ticket store and the
 * preferences store.
 */
class WeltaTorBets(
    private val ticketsRepository: TicketRepository,
    private val drawInfoApiServices: DrawInfoApi,
    private val weltaTorDependencies: VsechnoNeboNicDependencies,
    private val rulesRepository: RulesRepository,
    private val evtaVioDetailDownloader: MyBrileRoRepository,
    private val serverTimeRepository: OutageChecker,
    private val userDbRepository: UserRepository,
    private val weltaTorDataStore: PreferencesStore,
    private val placedBetNotifier: PlacedBetState
) {

    /**
     * The interval runs from 23:57 to 0:03, six minutes spanning midnight.
     */
    suspend fun isInOutageWindow(): Boolean {
        return serverTimeRepository.isInOutage(OutageTimeInterval(LocalTime.of(23, 57), LocalTime.of(0, 3)))
    }

    /**
     * Throws UserNotLoggedInException when the first presence value is false. The bet id is the
     * first value from placeTicket, and it is read only after the ticket is stored and the
     * multiplier saved.
     */
    suspend fun placeBet(betRequest: BetRequest, ticket: Ticket? = null): PlaceBetResult {
        if (!userDbRepository.observePresence().first()) {
            throw UserNotLoggedInException()
        }

        val ticket = ticket ?: ticketsRepository.loadTicket()
        val sessionId = weltaTorDependencies.placeTicket(ticket)

        // The ticket must hold at least one board and the first must be an AllOrNothingBoard,
        // otherwise first() or the cast throws.
        val board = ticket.boards.first() as AllOrNothingBoard
        ticketsRepository.storeTicket()
        // Saving the placed multiplier makes the stake controls and the next default ticket start
        // from it.
        weltaTorDataStore.setAmountMultiplier(board.amountMultiplier)
        val betId = sessionId.first()
        return PlaceBetResult(betId, betRequest, ticket)
    }

    /**
     * Items are placed one after another, each as a one-board ticket with its own draw count. Each
     * result is published before the next placement, so a failure stops the remaining items.
     */
    suspend fun placeRepeatBets(items: List<CalleFenInfoItem>, betRequest: BetRequest) {
        items.forEach { boardItem ->
            val boardTicket = Ticket(
                lotteryTag = LotteryTag.VSECHNO_NEBO_NIC,
                boards = mutableListOf<Board>(boardItem.board),
                duration = boardItem.amountOfDraws
            )
            val result = placeBet(betRequest, ticket = boardTicket)
            placedBetNotifier.publishBet(result)
        }
    }

    suspend fun maxAllowedBoards(): Int {
        return rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC).resolveMax(1)
    }

    private fun createBoard(
        rules: LotteryRule,
        amountMultiplier: BigDecimal
    ): AllOrNothingBoard {
        // A missing range gives null min and max to matchingNumbers.
        val boardRange = rules.boardRanges[1]
        return AllOrNothingBoard(
            isGenerated = true,
            numbers = SelectionHelper.matchingNumbers(rules.resolveMax(1), boardRange?.min, boardRange?.max),
            amountMultiplier = amountMultiplier
        )
    }

    /**
     * Rules are fetched once; each stored multiplier is then scaled, e.g. multiplier 2 with
     * basePrice 10 emits 20.
     */
    suspend fun betAmountFlow(): Flow<BigDecimal> {
        val rule = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        return weltaTorDataStore.getAmountMultiplierFlow().map { amountMultiplier ->
            amountMultiplier.multiply(rule.basePrice)
        }
    }

    fun boardStates(): Flow<NewCubeData> {
        // The rules flow emits once, so every ticket emission is paired with that same rule.
        return combine(
            ticketsRepository.observeTickets(),
            flow { emit(rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)) }
        ) { tickets, rule ->
            NewCubeData(rule, tickets)
        }
    }

    fun amountStepping(): Flow<StakeControls> {
        return combine(
            weltaTorDataStore.getAmountMultiplierFlow(),
            flow { emit(rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)) }
        ) { amountMultiplier, rule ->
            val amount = amountMultiplier.multiply(rule.basePrice)
            // Example with stakes [10, 20, 50]: amount 20 gives position 1, so both flags are
            // true; amount 50 gives 2, so increase is false. An amount not in the list gives -1,
            // allowing increase only when stakes is non-empty; null stakes gives -1 < -1, so both
            // flags are false.
            val position = indexOfStake(amount, rule)
            StakeControls(
                position < (rule.stakes?.lastIndex ?: emptyList<BigDecimal>().lastIndex),
                position > 0
            )
        }
    }

    private fun indexOfStake(amount: BigDecimal, rule: LotteryRule): Int {
        // Compared by value: a repeated bet's multiplier carries two decimals (20.00 is the stake 20).
        return rule.stakes?.indexOfFirst { it.compareTo(amount) == 0 } ?: -1
    }

    suspend fun stepAmountMultiplier(currentAmount: BigDecimal, increase: Boolean) {
        val rule = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        val position = indexOfStake(currentAmount, rule)
        // An unknown amount has position -1, so increase jumps to the first stake and decrease
        // gives -2.
        val targetIndex = if (increase) {
            position + 1
        } else {
            position - 1
        }
        // Stepping past either end, or null stakes, keeps the current amount. The amount is
        // divided back into a multiplier before it is stored.
        val targetAmount = rule.stakes?.getOrNull(targetIndex) ?: currentAmount
        weltaTorDataStore.setAmountMultiplier(targetAmount.divide(rule.basePrice))
    }

    suspend fun saveCurrentTicket() {
        ticketsRepository.storeTicket()
    }

    /**
     * The current ticket is stored before the given one is inserted; a null ticket only stores.
     */
    suspend fun storeTicketAndInsert(ticket: Ticket?) {
        ticketsRepository.storeTicket()
        if (ticket != null) {
            ticketsRepository.insertTicket(ticket)
        }
    }

    suspend fun loadPlacedBetsIfPresent(): List<PlacedBet> {
        return if (userDbRepository.observePresence().first()) loadPlacedBets() else emptyList()
    }

    private suspend fun loadPlacedBets(): List<PlacedBet> {
        val rules = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        // Details are reversed before mapping. drawsLeft counts OPEN draws but falls back to the
        // wager duration when none are open, e.g. 3 of 5 open gives 3, none open gives 5.
        return weltaTorDependencies.loadPlacedBetDetails().reversed().map { response ->
            val allOrNothingBoard = BoardConverterFactory.create(
                response.wager.boards.first(),
                rules,
                LotteryTag.VSECHNO_NEBO_NIC,
                response.wager.multiplier
            ).convert() as AllOrNothingBoard
            PlacedBet(
                id = response.wager.id,
                numbers = allOrNothingBoard.numbers,
                duration = response.wager.duration,
                multiplier = allOrNothingBoard.amountMultiplier,
                drawsLeft = response.draws
                    .count { it.status == DrawState.OPEN }
                    .takeIf { it != 0 } ?: response.wager.duration
            )
        }
    }

    suspend fun placedBetsWithWins(
        bets: List<PlacedBet>,
        drawId: Long
    ): List<PlacedBetWithWin> {
        // Bets are resolved one at a time, and each may wait through retries before the next
        // starts.
        return bets.map { placedBet ->
            placedBetWithWin(placedBet, drawId)
        }
    }

    private suspend fun placedBetWithWin(
        placedBet: PlacedBet,
        targetDrawId: Long
    ): PlacedBetWithWin {
        // This flow is cold, so each retry below calls fetchBrileRo again instead of reusing an
        // earlier response.
        val betDetails = flow {
            val details = evtaVioDetailDownloader.fetchBrileRo(placedBet.id)
            emit(details)
        }
        return betDetails.map { response ->
            val requestedDraw = response.draws.find { it.id == targetDrawId.toString() }
            // Unlike loadPlacedBets, zero open draws stays zero here.
            val remainingDraws = response.draws.count { it.status == DrawState.OPEN }
            val betWithWins = placedBet.copy(drawsLeft = remainingDraws)
            // A draw missing from this bet gives a result that is not drawn rather than an error.
            if (requestedDraw == null) {
                return@map toPlacedBetWithWin(betWithWins, response, targetDrawId, isDrawn = false)
            }
            // A listed draw that is not yet PAYABLE throws so that retryWhen runs the fetch again.
            if (requestedDraw.status != DrawState.PAYABLE) {
                throw BetNotDrawnException()
            }
            toPlacedBetWithWin(betWithWins, response, targetDrawId, isDrawn = true)
        }.retryWhen { cause, _ ->
            delay(retryDelay)
            // The delay runs before the check, so every failure waits one second. Only
            // BetNotDrawnException is retried, with no limit; any other cause is rethrown after
            // the wait.
            return@retryWhen cause is BetNotDrawnException
        }.first()
    }

    private fun toPlacedBetWithWin(
        placedBet: PlacedBet,
        response: MyBrileRoResponse,
        drawId: Long,
        isDrawn: Boolean
    ): PlacedBetWithWin {
        // Draw ids are compared as strings. With no winning for this draw, winAmount is zero.
        val drawWinning = response.winnings?.find { it.drawId == drawId.toString() }
        val winAmount = drawWinning?.amount ?: BigDecimal.ZERO
        // Sums every winning of the bet, counting a null amount as zero, e.g. amounts 5 and null
        // give 5.
        val totalWinAmount = (response.winnings ?: emptyList()).fold(BigDecimal(0)) { acc, current ->
            acc.add(current.amount ?: BigDecimal(0))
        }
        // The bet stays open while any of its draws is still OPEN.
        val isOpen = response.draws.any { it.status == DrawState.OPEN }
        // Takes the tier of the first prize only, null when the draw has no prizes.
        val priceTierId = drawWinning?.prizes?.firstOrNull()?.prizeTierId
        return PlacedBetWithWin(
            placedBet = placedBet,
            winAmount = winAmount,
            isOpen = isOpen,
            isDrawn = isDrawn,
            priceTierId = priceTierId,
            betTotalWinAmount = totalWinAmount
        )
    }

    suspend fun loadRepeatBetsIfPresent(): List<CalleFenInfoItem> {
        return if (userDbRepository.observePresence().first()) loadRepeatBets() else emptyList()
    }

    private suspend fun loadRepeatBets(): List<CalleFenInfoItem> {
        val bets = weltaTorDependencies.loadCalleFenDetails()
        val rules = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        return mapToRepeatBets(bets, rules)
    }

    private fun mapToRepeatBets(
        bets: List<VnnBetInfo>,
        rules: LotteryRule
    ): List<CalleFenInfoItem> {
        // position is the item's index in the returned list. Each bet must have at least one board
        // and one draw, or first() and last() throw.
        return bets.mapIndexed { index, vnnBet ->
            val brileRo = vnnBet.brileRo
            val betDraws = vnnBet.drawInfoResponses
            val allOrNothingBoard =
                BoardConverterFactory.create(brileRo.wager.boards.first(), rules, LotteryTag.VSECHNO_NEBO_NIC, brileRo.wager.multiplier).convert() as AllOrNothingBoard
            val lastDraw = brileRo.draws.last()
            // The bet's last draw is matched to draw info by id converted to Long.
            val relatedDrawInfo = betDraws.find { it.id == lastDraw.id.toLong() }
            // Winning numbers of the first draw set are flattened; with no match the list is empty
            // and no number counts as drawn.
            val drawNumbers = relatedDrawInfo?.drawSets?.firstOrNull()?.winningNumbers?.flatten() ?: emptyList()
            // Gives day and month without padding, e.g. "5. 3.", and a 24-hour time such as
            // "18:05".
            val date = lastDraw.drawTime
                .format(DateTimeFormatter.ofPattern("d. M."))
            val time = lastDraw.drawTime
                .format(DateTimeFormatter.ofPattern("HH:mm"))
            // The per-draw stake of the first board, zero when null.
            val betAmountPerDraw = brileRo.wager.boards.first().stake ?: BigDecimal.ZERO
            val amountOfDraws = brileRo.draws.size
            val winAmount = (brileRo.winnings ?: emptyList()).fold(BigDecimal(0)) { current, winningDraw ->
                current.add(winningDraw.amount ?: BigDecimal(0))
            }
            val selectedNumbers = allOrNothingBoard.numbers.map { number ->
                NumberSelection(number = number.toInt(), isSelected = number in drawNumbers)
            }
            CalleFenInfoItem(
                position = index,
                board = allOrNothingBoard,
                drawDate = date,
                drawTime = time,
                betAmount = betAmountPerDraw,
                amountOfDraws = amountOfDraws,
                winnings = winAmount,
                numbers = selectedNumbers.filter { it.isSelected }.map { it.number },
                isSelected = false,
                isEnabled = true
            )
        }
    }

    companion object {
        /**
         * Used only between retries in placedBetWithWin.
         */
        private val retryDelay = 1.seconds
    }

    /**
     * Builds a one-draw ticket with a single generated board that uses the stored multiplier.
     */
    suspend fun insertDefaultTicket() {
        val rules = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)
        val amountMultiplier = weltaTorDataStore.getAmountMultiplierFlow().first()
        val board = createBoard(rules, amountMultiplier)
        val ticketBoards = mutableListOf<Board>(board)
        val ticket = Ticket(
            lotteryTag = LotteryTag.VSECHNO_NEBO_NIC,
            boards = ticketBoards,
            duration = 1
        )
        ticketsRepository.insertTicket(ticket)
    }

    suspend fun drawDetails(): DrawDetails {
        val serverTime = serverTimeRepository.fetchServerTime()
        val flow = flow {
            // Asks for the next single draw forward from server time truncated to the minute.
            val drawInfo = drawInfoApiServices.getDraws(
                lotteries = listOf(LotteryTag.VSECHNO_NEBO_NIC),
                dateFrom = serverTime.truncatedTo(ChronoUnit.MINUTES),
                numberOfDraws = 1,
                direction = DrawDirection.FORWARD
            ).firstOrNull() ?: throw DrawNotPublishedException()
            // Requires a draw set; missing drawSets makes first() throw NoSuchElementException,
            // which is not retried.
            emit(DrawDetails(drawInfo.id, (drawInfo.drawSets ?: emptyList()).first().winningNumbers.first().toList()))
        }
        // Retries an unpublished draw at once with no delay and no limit.
        return flow.retryWhen { cause, _ ->
            cause is DrawNotPublishedException
        }.first()
    }

    suspend fun countDownSeconds(): Long {
        val countDown = drawInfoApiServices.getCountDown(
            lotteries = listOf(LotteryTag.VSECHNO_NEBO_NIC)
        ).firstOrNull()
        // No countdown for the lottery gives 0.
        return countDown?.seconds ?: 0
    }
}
