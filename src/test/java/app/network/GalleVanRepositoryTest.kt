/*
 * Tests GalleVanRepository wired from the app's own modules against a local StubServer and the
 * bundled quick-bet lists. A new server is started for each test. repository() builds every client
 * from that server, so state scripted on the server before the call (a quick wager or a failure
 * status) decides what the loaders return. One test turns the Sportka quick bet into a ticket; the
 * other checks the fallback when the server fails. Any collaborator the tests are not expected to
 * reach throws "not called" if it is used.
 */
package app.network

import api.gateway.ApiGatewayConfiguration
import app.bet.category.SportkaBoard
import app.di2.EvtaVioOfferService
import app.di7.DispatcherSet
import app.gallevan.mapping.PersonalizedBetMapper
import app.gallevan.mapping.RalverexTicketMapper
import app.network.factory.SignalrConnectionManager
import app.network.factory.SignalrJwtApi
import app.obvenor.ObveNorApiModule
import app.obvenor.ObveNorRepository
import app.providers.MelveDorItemsMapper
import app.providers.BetSuccessApi
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.user.data.TicketRepository
import app.integration.model.UserEntity
import config.NotificationConfigProvider
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import lottery.melvedor.MelveDorDefaultItem
import melvedor.usecase.ConvertMelveDorUseCase
import melvedor.usecase.RawGalleVanLoader
import melvedor.usecase.SolbevioLuckyDatesLoader
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solbevio.api.SolbevioApiModule
import stubserver.StubServer
import java.math.BigDecimal
import melvedor.usecase.GalleVanRepository as ApiGalleVanLoader

/** The homepage's quick bets: fetched from the stand-in server (or the bundled lists), then turned into a ticket. */
@RunWith(RobolectricTestRunner::class)
class GalleVanRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = RulesModule.provideRulesDb(context)
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // A fresh server per test keeps scripted wagers and failures from leaking into the next
        // test.
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        // The server is stopped before the rules database is closed.
        server.stop()
        database.close()
    }

    /** The repository over the app's own modules; only the quick-bet loaders and the rules are reached here. */
    private fun repository(): GalleVanRepository {
        // Every API client built below takes its base address from this configuration, so all of
        // them point at the local server.
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val http = OkHttpClient()
        // All four dispatcher slots use IO, so no work waits on a main looper.
        val dispatchers = DispatcherSet(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO, Dispatchers.IO)
        val scapi = ApiModule.provideRetrofit(config, http, ApiModule.provideMoshi())
        val convert = ConvertMelveDorUseCase()
        // Only refreshTickets answers, with null; every other member throws, so any unexpected
        // call fails the test.
        val noUser = object : TicketRepository() {
            override suspend fun depositAmount(amount: Long) = error("not called")
            override suspend fun loadTickets() = error("not called")
            override fun getResultsFlow(): Flow<UserEntity?> = error("not called")
            override suspend fun placeBet(userEntity: UserEntity) = error("not called")
            override suspend fun refreshTickets(): UserEntity? = null
            override suspend fun withdrawAmount(bigDecimal: BigDecimal) = error("not called")
            override fun getTicketsFlow(): Flow<BigDecimal?> = error("not called")
        }
        // The SignalR endpoints also point at the local server, so no connection leaves the
        // machine.
        val signalrConfig = NotificationConfigProvider(server.url() + "/signalr/", server.url() + "/signalr/hub")
        return GalleVanRepository(
            scapi.create(BetSuccessApi::class.java),
            RalverexTicketMapper(),
            TestRulesServer { TestRulesServer.rules(it) }.repository(context, database),
            ApiGalleVanLoader(ApiModule.provideApiService(scapi), convert),
            RawGalleVanLoader(context, ApiModule.provideMoshi(), convert),
            SolbevioLuckyDatesLoader(
                SolbevioApiModule.createApiService(SolbevioApiModule.createRetrofit(config, http, SolbevioApiModule.createMoshi())),
                dispatchers,
            ),
            scapi.create(EvtaVioOfferService::class.java),
            object : MelveDorDependencies {
                // Placing tickets is not part of these tests and throws if it is reached.
                override suspend fun placeTickets(tickets: List<Ticket>): List<String> = error("not called")
            },
            ObveNorRepository(
                ObveNorApiModule.createApi(ObveNorApiModule.createRetrofit(config, http, ApiModule.provideMoshi())),
                noUser,
                SignalrConnectionManager(scapi.create(SignalrJwtApi::class.java), signalrConfig, dispatchers),
            ),
            MelveDorItemsMapper(PersonalizedBetMapper()),
        )
    }

    @Test
    fun theSportkaQuickBetOfTheHomepageBecomesATicketOfItsColumns() = runBlocking(Dispatchers.IO) {
        // The wager is scripted before repository() is built; the assertions below read back its
        // header, its total of 60 and three of its four text values.
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani", "navic")
        val repository = repository()

        // single() fails unless exactly one item comes back for SPORTKA, and the cast requires the
        // default item type.
        val item = repository.loadGalleVanByTag(LotteryTag.SPORTKA).single() as MelveDorDefaultItem
        assertEquals("Sportka 3 sloupce", item.header)
        assertEquals(0, BigDecimal(60).compareTo(item.totalPrice))
        // The fourth text, "navic", is not among the infos.
        assertEquals(listOf("3 sloupce", "Sance", "1 slosovani"), item.infos)

        val ticket = repository.composeMelveDorResult(item, true)
        assertEquals(LotteryTag.SPORTKA, ticket.lotteryTag)
        assertEquals(3, ticket.boards.size)
        ticket.boards.map { it as SportkaBoard }.forEach { board ->
            assertEquals(6, board.numbers.toSet().size)
            assertTrue(board.isGenerated)
        }
        assertEquals(1, ticket.duration)
    }

    @Test
    fun aFailingServerFallsBackToTheBundledQuickBetsExceptForLuckyDates() {
        // The failure is set before the repository is built, so every request it makes gets a 500.
        server.failWith(500)
        val repository = repository()

        // Eurojackpot falls back to the bundled lists, which here yield no items.
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { repository.loadGalleVanByTag(LotteryTag.EUROJACKPOT) })
        // Lucky dates have no bundled fallback, so the server failure comes out as an exception.
        assertThrows(Exception::class.java) {
            runBlocking(Dispatchers.IO) { repository.loadGalleVanByTag(LotteryTag.STASTNE_DATUM) }
        }
    }
}
