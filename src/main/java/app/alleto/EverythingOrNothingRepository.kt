/*
 * Backs the all-or-nothing lottery screen, with every rule lookup going through rules fetched for
 * the VSECHNO_NEBO_NIC tag at board index RULE_INDEX. It fills a partial selection with generated
 * numbers and rebuilds a board selection from the stored ticket. It also builds and stores a new
 * single-board ticket from a screen configuration. Stakes are located by index in the rule's stake
 * list, and ticket presence is exposed as a Boolean flow.
 */
package app.alleto

import app.bet.category.AllOrNothingBoard
import app.bet2.SelectionHelper
import app.board.Board
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import app.lottery.PreferencesStore
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import lottery.rules.LotteryRule
import app.rules.RulesRepository
import app.selection.BoardSelection
import app.selection.ScreenConfiguration
import app.data.source.TicketRepository

class EverythingOrNothingRepository(
    private val rulesRepository: RulesRepository,
    private val ticketsRepository: TicketRepository,
    private val weltaTorDataStore: PreferencesStore,
) {
    suspend fun saveTicket() = ticketsRepository.storeTicket()

    /**
     * A full board (nothing left) requests a fresh set of maxNumbers with no exclusions. Otherwise
     * it requests only the missing count and excludes the numbers already chosen: a maximum of 10
     * with 3 chosen asks for 7 outside those 3. A null range passes null bounds to the helper.
     */
    suspend fun resolveWinnings(generatedNumbers: List<Int>): List<Int> {
        val rule = loadRules()
        val maxNumbers = rule.resolveMax(RULE_INDEX)
        val numberRange = rule.boardRanges[RULE_INDEX]
        val leftNumbers = maxNumbers - generatedNumbers.size

        return if (leftNumbers == 0) {
            SelectionHelper.matchingNumbers(
                maxNumbers,
                numberRange?.min,
                numberRange?.max,
            )
        } else {
            SelectionHelper.matchingNumbers(
                leftNumbers,
                numberRange?.min,
                numberRange?.max,
                generatedNumbers.toSet(),
            )
        }
    }

    suspend fun purchaseTicket(): BoardSelection {
        val rule = loadRules()
        // The stored multiplier is read once, as the first value of its flow, before the ticket is
        // loaded, so the fallback can use it.
        val amount = weltaTorDataStore.getAmountMultiplierFlow().first()

        return runCatching {
            // Failures in this block go to the fallback. These include a failing load, an empty
            // board list (first() throws NoSuchElementException) and a first board that is not an
            // AllOrNothingBoard (ClassCastException). durationIndex is -1 when the ticket's
            // duration is absent from the rule's list.
            val ticket = ticketsRepository.loadTicket()
            val board = ticket.boards.first() as AllOrNothingBoard
            BoardSelection(
                isGenerated = board.isGenerated,
                selectedNumbers = board.numbers,
                durationIndex = rule.durations.indexOf(ticket.duration),
                stakeIndex = findMultiplierIndex(rule, board.amountMultiplier),
                maxSelectionCount = rule.resolveMax(RULE_INDEX),
            )
        }.getOrElse {
            // An unreadable stored ticket falls back to an empty selection with the stored stake.
            BoardSelection(
                false,
                emptyList(),
                durationIndex = 0,
                stakeIndex = findMultiplierIndex(rule, amount),
                maxSelectionCount = rule.resolveMax(RULE_INDEX),
            )
        }
    }

    suspend fun loadRules() = rulesRepository.fetchRules(LotteryTag.VSECHNO_NEBO_NIC)

    /**
     * Emits true while the repository holds at least one ticket.
     */
    fun observeTickets(): Flow<Boolean> =
        ticketsRepository
            .observeTickets()
            .map { it.isNotEmpty() }

    /**
     * The configuration's unit stake becomes the board's amount multiplier, which purchaseTicket
     * later maps back to a stake index.
     */
    suspend fun placeTicket(configuration: ScreenConfiguration) {
        val board = configuration.board
        val vonBoard =
            AllOrNothingBoard(
                numbers = board.selectedNumbers,
                isGenerated = board.isGenerated,
                amountMultiplier = configuration.unitStake,
            )
        val ticket =
            Ticket(
                lotteryTag = LotteryTag.VSECHNO_NEBO_NIC,
                boards = mutableListOf<Board>(vonBoard),
                duration = configuration.duration,
            )
        // saveTicket runs before the new ticket is inserted.
        saveTicket()
        ticketsRepository.insertTicket(ticket)
    }

    /**
     * Scales the multiplier by basePrice before the lookup, so a base price of 20 and a multiplier
     * of 3 look for stake 60. The result is -1 when no stake matches or the list is null. indexOf
     * uses BigDecimal.equals, which also compares scale, so 60.00 does not match 60.
     */
    private fun findMultiplierIndex(
        rule: LotteryRule,
        amount: BigDecimal,
    ): Int = rule.stakes.orEmpty().indexOf(amount * rule.basePrice)

    companion object {
        // Index passed to resolveMax and used into boardRanges.
        const val RULE_INDEX = 1
    }
}
