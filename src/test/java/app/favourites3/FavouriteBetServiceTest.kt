/*
 * Exercises FavouriteBetService.loadFavouriteBets against an in-process BetsApi fake and a rules
 * repository fed by TestRulesServer over a Robolectric rules database. The fake records every
 * games query, then either throws its preset failure or returns its preset favourites. One test
 * checks the query string and the ticket row built from a single favourite. The other checks that
 * a 401 carrying NOT_AUTHORIZED reaches the caller as an error for which isSsoError is true. The
 * rules database is closed after each test.
 */
package app.favourites3

import app.bets.model.GameKind
import app.bets.model.flattenGames
import app.betting.error.IgtErrorMapper
import app.board.NormalBoard
import app.betting.error.isSsoError
import app.evtavio.FavouriteBetRequestConverter
import app.evtavio.api.BetsApi
import app.math.WinningsCalculator
import app.rules.RulesModule
import app.rules.RulesRepository
import app.rules.TestRulesServer
import app.wager.convert.FavouriteBetMapper
import app.wager.convert.WagerRequestMapper
import app.wager.convert.WagerResponseMapper
import cz.garrimex.loterie.bettingapi.model.request.evtavio.BetCancellationRequest
import cz.garrimex.loterie.bettingapi.model.request.evtavio.CreateFavouriteBetRequest
import cz.garrimex.loterie.bettingapi.model.request.evtavio.GroupRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetListResponse
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetResponse
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

/** The favourites tab's load: the saved favourite wagers of the filtered lotteries become ticket rows under their lottery's rules. */
@RunWith(RobolectricTestRunner::class)
class FavouriteBetServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rulesDb = RulesModule.provideRulesDb(context)
    /**
     * Answers each rules request by name with TestRulesServer.rules and keeps a requested list,
     * which the first test reads to see that rules were fetched.
     */
    private val rulesServer: TestRulesServer = TestRulesServer { name -> TestRulesServer.rules(name) }
    /**
     * This one repository is handed to the service, the calculator and the converter, so the
     * ticket and its payout read the same rules.
     */
    private val rules: RulesRepository = rulesServer.repository(context, rulesDb)

    /** The favourite-wagers server: answers the list with [favourites] (or [failure]) and records the game names asked. */
    private class Server : BetsApi {
        // The preset reply. JUnit builds a new test instance, and so a new Server, for each test
        // method, so no state leaks between tests.
        var favourites = FavouriteBetListResponse(emptyList())
        // The query is recorded before this throws, so askedGames grows even on the failing path.
        var failure: Throwable? = null
        val askedGames = mutableListOf<String?>()

        // The service passes the chosen games as one string, or null. The string is stored exactly
        // as it arrives, so the assertion can compare it.
        override suspend fun getFavouriteBets(gamesString: String?): FavouriteBetListResponse {
            askedGames += gamesString
            failure?.let { throw it }
            return favourites
        }
        // Every other endpoint fails the test at once, which shows that loading favourites calls
        // only getFavouriteBets.
        override suspend fun placeBets(bets: List<WagerRequest>) = error("not called")
        override suspend fun getBrileRo(id: String) = error("not called")
        override suspend fun deleteFavouriteBet(id: String) = error("not called")
        override suspend fun addFavouriteBet(bet: CreateFavouriteBetRequest) = error("not called")
        override suspend fun updateFavouriteBet(bet: CreateFavouriteBetRequest, id: String) = error("not called")
        override suspend fun cancelTicket(request: BetCancellationRequest) = error("not called")
        override suspend fun getBetList(statuses: String, page: Int, gamesString: String?, pageSize: Int, dateFrom: Long) = error("not called")
    }

    private val server = Server()

    /**
     * Two converters take part. FavouriteBetsConverter turns responses into tickets under the
     * rules, and FavouriteBetRequestConverter builds requests, which this path does not send.
     */
    private val service = FavouriteBetService(
        server, IgtErrorMapper(), rules, WinningsCalculator(rules),
        FavouriteBetsConverter(rules, FavouriteBetMapper(WagerResponseMapper())),
        FavouriteBetRequestConverter(WagerRequestMapper()),
    )

    @After
    fun close() = rulesDb.close()

    @Test
    fun favouritesOfTheFilteredLotteriesBecomeTicketRowsOfTheirGroup() = runBlocking(Dispatchers.IO) {
        // A Sportka wager with one normal board of six numbers given as strings. The 2 shows up
        // below as the ticket's duration.
        val wager = WagerResponse(null, listOf(BoardResponse(listOf("3", "7", "12", "19", "33", "41"), false, NormalBoard)), "w-1", null, 2, GameKind.SPORTKA, 40, "ONLINE", null)
        // The favourite's id is the string "11" here and has to come back as the Long 11. The name
        // and the group's name are carried into the row.
        server.favourites = FavouriteBetListResponse(listOf(FavouriteBetResponse("11", "Birthdays", wager, GroupRequest("1", "My group"))))

        // The tab's filter (a set of lotteries) asks for both Sportka games in one query.
        val rows = service.loadFavouriteBets(setOf(LotteryTag.SPORTKA).flattenGames())

        // flattenGames expands the single SPORTKA tag into two games. The service joins them with
        // a comma and sends one query, not one call per game.
        assertEquals(listOf("Sportka,SportkaMH"), server.askedGames)
        // single() also proves that one favourite gives exactly one row.
        val row = rows.single()
        assertEquals(11L, row.ticket.id)
        assertEquals("Birthdays", row.ticket.name)
        assertEquals(LotteryTag.SPORTKA, row.ticket.lotteryTag)
        assertEquals(2, row.ticket.duration)
        assertEquals(1, row.ticket.boards.size)
        assertEquals("My group", row.group.name)
        // The ticket is built under its own lottery's rules, fetched from the rules server.
        assertTrue(rulesServer.requested.isNotEmpty())
    }

    @Test
    fun signedOutPlayerGetsAnSsoErrorThatTheListTurnsIntoALogout() = runBlocking(Dispatchers.IO) {
        // A Retrofit HttpException built from a 401 error response whose body holds the
        // NOT_AUTHORIZED code. Whatever mapping the service applies, the error it throws must
        // still pass isSsoError.
        server.failure = HttpException(Response.error<Any>(401, """{"code": "NOT_AUTHORIZED"}""".toResponseBody()))

        // If no error is thrown, fail raises an AssertionError. The catch takes it too, isSsoError
        // is then expected to be false, and the test still fails.
        try {
            service.loadFavouriteBets(setOf(GameKind.EUROJACKPOT))
            fail("no error")
        } catch (error: Throwable) {
            assertTrue(error.isSsoError())
        }
    }
}
