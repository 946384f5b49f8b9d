package app.math

import app.bet.category.KasickaBoard
import app.board.CombiBoard
import app.di7.DispatcherSet
import app.rules.RulesModule
import app.rules.RulesRepository
import app.rules.RulesResponseMapper
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.rules.api.response.RulesResponse
import cz.garrimex.loterie.rules.api.response.RulesUpdateResponse
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rules.data.RulesUpdateStore
import rules2.RulesApi
import rules2.RulesUpdateApi
import java.math.BigDecimal

/** The ticket price, worked out from the lottery's rules that RulesRepository fetches once and keeps in the rules database. */
@RunWith(RobolectricTestRunner::class)
class WinningsCalculatorTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RulesModule.provideRulesDb(context)
    private val moshi = RulesModule.provideMoshi()
    private val requested = mutableListOf<String>()

    private val rulesApi = object : RulesApi {
        override suspend fun getRules(gameName: String): RulesResponse {
            requested += gameName
            return moshi.adapter(RulesResponse::class.java).fromJson(
                """{"name": "$gameName", "basePrice": 20, "minBoards": 1, "maxBoards": 5, "quickPickAvailable": true,
                    "durations": [1, 2, 3], "maxDuration": 3, "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 49,
                    "betTypes": [{"id": "default", "combinations": 1,
                        "primarySelectionsRules": {"numberOfSelections": 6, "numberOfUniqueSelections": 6}}]}"""
            )!!
        }
    }

    private val calculator = WinningsCalculator(
        RulesRepository(
            RulesModule.provideRulesDao(database),
            rulesApi,
            RulesUpdateStore(context),
            object : RulesUpdateApi {
                override suspend fun getRulesUpdate(): RulesUpdateResponse = error("not called")
            },
            RulesResponseMapper(),
            DispatcherSet(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO, Dispatchers.IO),
        )
    )

    @After
    fun close() = database.close()

    @Test
    fun kasickaPriceIsCombinationsTimesStakeTimesDurationAndBooster() = runBlocking(Dispatchers.IO) {
        // Six numbers give 15 pairs at 10 each; the zero stake for triples adds nothing.
        val board = KasickaBoard(boardType = CombiBoard, numbers = listOf(1, 2, 3, 4, 5, 6), combinationMultipliers = mapOf(2 to 10, 3 to 0))
        val ticket = Ticket(LotteryTag.KASICKA, boards = mutableListOf(board), duration = 3, prizeBooster = 2)

        assertEquals(0, BigDecimal(900).compareTo(calculator.calculateTicketPayout(ticket)))
        assertEquals(0, BigDecimal(150).compareTo(calculator.calculateTagAmount(LotteryTag.KASICKA, board)))
        // The second price came from the stored rules.
        assertEquals(listOf("Kasicka"), requested)
    }

    @Test
    fun ticketOfALotteryWithoutCalculationIsRefused() {
        val ticket = Ticket(LotteryTag.SANCE, boards = mutableListOf(KasickaBoard()))
        assertThrows(IllegalStateException::class.java) { runBlocking { calculator.calculateTicketPayout(ticket) } }
    }
}
