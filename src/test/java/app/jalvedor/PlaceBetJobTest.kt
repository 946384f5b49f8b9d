/*
 * Runs bet placement end to end under Robolectric against a JDK HttpServer on a free localhost
 * port, which plays the gateway, the player services and draw info. startGatewayForLoggedPlayer
 * registers the handlers, starts the server and stores a logged-in player with a session token, so
 * it must run before any purchase. Posted wagers are recorded with their token, wager numbers
 * listed in refusedWagers get a 400 insufficient-funds reply, and cancellations are recorded. The
 * tests go through JalveDorInteractor, through TicketSplitBetPurchaser directly, and through
 * SubscriptionViewModel on the main looper.
 */
package app.jalvedor

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import accountmapping.LoginSessionMapper
import accountmapping.PlayerProfileMapper
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import app.betting.error.IgtErrorMapper
import app.betting.error.IgtException
import app.bet2.TicketBuilder
import app.betting.submit.BetSubmitViewModel
import app.bets3.TicketDrawFilter
import app.bets3.TicketItemComposer
import app.bonus.banner.UserBonusBannerMapper
import app.bonus.banner.UserBonusImageLoader
import app.bonus.banner.UserBonusRepository
import app.cyrilia.TicketTitleFormatter
import app.config2.BoardHelpPreferences
import app.data.source.TicketRepository
import app.di3.ContentViewModel
import app.di7.DispatcherSet
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.drawinfo3.DrawInfoApiFactory
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.evtavio.cancel.BetCancelUseCase
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.geolocation2.GeoLocationApi
import app.heat.di.HeatLevelsModule
import app.holder.BoardStateInteractor
import app.geolocation2.GeoLocationService
import app.ids.UserSyncRepository
import app.integration.model.UserEntity
import app.math.WinningsCalculator
import app.myaccount.config.MyAccountConfigCache
import app.myaccount.config.MyAccountConfigRepository
import app.network.factory.SignalrConnectionManager
import app.playerdata.PlayerDataConfiguration
import app.playerdata.PlayerInfoRepository
import app.preferences.AgeLimitPreferences
import app.preferences.DatabaseModule
import app.preferences.UserRepository
import app.rating2.GooglePlayRatingDataStore
import app.res2.CoreConfiguration
import app.rglimits.RgLimitsRepository
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.sso.client.HeaderProvider
import app.statistics.StatisticsRepository
import app.sso.client.LansaRoConfiguration
import app.sso.client.LoginServiceFactory
import app.ticket.TicketTag
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import app.ticket.purchase.AddonTicketProcessor
import app.user.WithdrawalLimitChecker
import app.wager.convert.WagerRequestMapper
import chat.network.PlatformHeaderInterceptor
import chat.network.SessionTokenInterceptor
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import config.NotificationConfigProvider
import consent.service.BravoVelComponent
import consent.service.BravoVelConfiguration
import consent.service.WebLinksConfiguration
import cz.garrimex.bravovel.model.App
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticketdb.TicketsDb
import cz.garrimex.loterie.ticketui.board.statistics.db.HeatLevelsDatabase
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import draw2.DrawResultFactory
import environment.Environment
import events.CategoryEventBus
import fcm.registration.FcmTokenRegistrar
import fcm.registration.FcmTokenStore
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import personalization.PersonalizationDataStore
import personalization.PersonalizationRepository
import retrofit2.Retrofit
import subscription.SubscriptionIds
import trusteddevice.TrustedDeviceConfiguration

/**
 * Paying for a bet from the overview: the stored ticket's summary, then JalveDorInteractor.submitTicket through
 * TicketSplitBetPurchaser and the bets API to the gateway (a test server here), for a logged-in player.
 */
@RunWith(RobolectricTestRunner::class)
// Builds its own consent store, which App (holding the app's one) would clash with.
@Config(application = Application::class)
class PlaceBetJobTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, and base reads it back after binding. A backlog of
     * 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base = "http://127.0.0.1:${server.address.port}"
    /**
     * Each posted wager as a pair of its X-SESSION-TOKEN header and its body, in arrival order.
     * The list's size right after adding is that wager's number.
     */
    private val wagers = mutableListOf<Pair<String?, String>>()
    /** The wagers (by their number, from 1) that the gateway refuses; the others get the ids wager-1, wager-2 ... */
    private val refusedWagers = mutableSetOf<Int>()
    /**
     * The raw bodies of the cancel requests, in order. A rollback is seen here.
     */
    private val cancelled = mutableListOf<String>()

    /**
     * Every gateway call, both bets and draw info, goes to the test server at base.
     */
    private val gateway = ApiGatewayConfiguration(base, "", "key", "https://loterie.test/", emptyMap())
    /**
     * Dispatchers.Main runs on Robolectric's main looper. Work the view model posts there runs
     * only when the looper is idled, which is why awaitMain idles it.
     */
    private val dispatchers = DispatcherSet(Dispatchers.IO, Dispatchers.Main, Dispatchers.Default, Dispatchers.Unconfined)
    private val userDb = DatabaseModule.provideDatabase(context)
    private val userDao = DatabaseModule.provideUserDao(userDb)
    private val ticketsDb = Room.inMemoryDatabaseBuilder(context, TicketsDb::class.java).build()
    private val rulesDb = RulesModule.provideRulesDb(context)
    private val heatDb = Room.inMemoryDatabaseBuilder(context, HeatLevelsDatabase::class.java).build()
    /**
     * The statistics repository needs a remote API, a heat-levels DAO and an in-memory DAO. These
     * two databases supply the DAOs.
     */
    private val heatNumbersDb = HeatLevelsModule.provideInMemoryHeatLevelsDatabase(context)
    /**
     * Default test rules for every lottery. They are shared by the calculator, the purchaser and
     * the board interactor, so prices agree.
     */
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, rulesDb)
    private val calculator = WinningsCalculator(rules)
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    private val tickets = TicketRepository(
        ticketsDb.ticketDao(), TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter()), boardsConverter,
    )

    /**
     * Builds a service interface on the test server with no converter factory. Such services only
     * fill constructor arguments, and the tests here don't drive their calls.
     */
    private fun <T> api(type: Class<T>): T = Retrofit.Builder().baseUrl("$base/").build().create(type)

    /**
     * Sets a JSON content type and the exact byte length before writing. Closing the body stream
     * through use ends the exchange.
     */
    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The player's session as the program builds it (the DI graph's calls), on the test server. */
    private fun userRepository(): UserSyncRepository {
        // The geo service is pointed at /geo, which answers 200 with no body.
        val geo = GeoLocationService(GeoLocationApi(), object : app.geolocation2.Transformer {
            override suspend fun transform() = "$base/geo"
        })
        // SSO and player details both live on the test server. The header providers return fixed
        // or empty maps, so no real credentials are built.
        val login = LoginServiceFactory(
            LansaRoConfiguration(baseUrl = "$base/sso/", playerDetailsBaseUrl = "$base/details/",
                trustedDeviceConfiguration = TrustedDeviceConfiguration(context, Environment.PROD)),
            { mapOf("X-USER-AGENT" to "test", "OCP-APIM-SUBSCRIPTION-KEY" to "key") },
            HeaderProvider { _, _, _, _, _ -> emptyMap() },
            geo,
        ).create()
        // The consent repository. The users property below builds it only once per test.
        val consents = BravoVelComponent(context,
            BravoVelConfiguration("$base/consents/", App.LOTERIE, "key", "value", WebLinksConfiguration(base, "app", "1", base)),
            { emptyMap() }).createRepository()
        // The player session repository that the purchaser, the cancel use case, the view models
        // and the withdrawal check all share. All its network parts point at the test server.
        return UserSyncRepository(
            userDao, DatabaseModule.provideSettingsDao(userDb), login,
            PlayerInfoRepository(PlayerDataConfiguration("$base/players/", "key"), { emptyMap<String, String>() }, { "player-1" }),
            LoginSessionMapper(), PlayerProfileMapper(), consents,
            UserBonusRepository(DatabaseModule.provideDao(userDb), UserBonusImageLoader(context, CoreConfiguration(false, "")), login,
                UserBonusBannerMapper()),
            AgeLimitPreferences(context),
            SignalrConnectionManager(api(app.network.factory.SignalrJwtApi::class.java),
                NotificationConfigProvider("$base/signalr/", "$base/signalr/hub"), dispatchers),
            GooglePlayRatingDataStore(context),
            MyAccountConfigRepository(api(app.myaccount.config.MyAccountConfigApi::class.java), MyAccountConfigCache()),
            RgLimitsRepository(api(app.rglimits.RgLimitsApi::class.java)),
            PersonalizationRepository(api(app.personalization.api.PersonalizationApi::class.java), PersonalizationDataStore(context)),
            FcmTokenRegistrar(api(fcm.registration.FcmRegistrationApi::class.java), FcmTokenStore(context)),
            UserRepository(userDao),
            app.chat.ChatPresenterFactory(chat.config.ChatConfiguration("$base/chat/", "app", 0), { emptyMap() }).create(),
        )
    }

    /** One per test, as the app holds one (its consent store may be opened once). */
    private val users by lazy { userRepository() }

    /**
     * The bets API comes from NetworkModule's own Retrofit. SessionTokenInterceptor reads the
     * stored player through userDao, which is how token-1 reaches the gateway's X-SESSION-TOKEN
     * header.
     */
    private fun purchaser(): TicketSplitBetPurchaser {
        val module = app.bridge.NetworkModule
        val betsApi = module.provideApiService(module.provideRetrofit(gateway,
            module.provideHttpClient(SessionTokenInterceptor(userDao), PlatformHeaderInterceptor(), OkHttpClient()), module.provideMoshi()))
        // BetCancelUseCase gets the same bets API and users, so a rollback cancels through the
        // same gateway and session.
        return TicketSplitBetPurchaser(betsApi, rules, calculator, WagerRequestMapper(), IgtErrorMapper(), users,
            BetCancelUseCase(IgtErrorMapper(), users, betsApi, dispatchers))
    }

    private fun interactor(): JalveDorInteractor {
        // The composer reads draw info through the gateway's /drawinfo/ path, which returns an
        // empty list, so no draws are attached.
        val composer = TicketItemComposer(calculator, rules,
            DrawInfoRepository(DrawInfoApiFactory.createApi(DrawInfoApiFactory.createRetrofit(gateway, OkHttpClient(), DrawInfoApiFactory.createMoshi())),
                DrawMapper(DrawResultFactory()), rules, JackpotMapper()),
            TicketDrawFilter(), TicketTitleFormatter(context))
        // Each call builds a new purchaser. Shared state stays only in the recorded lists and the
        // databases.
        return JalveDorInteractor(tickets, composer, calculator, purchaser(), dispatchers)
    }

    @After
    fun close() {
        // stop(0) shuts the server down without waiting for exchanges still in progress.
        server.stop(0)
        userDb.close()
        ticketsDb.close()
        rulesDb.close()
        heatDb.close()
        heatNumbersDb.close()
    }

    /** The overview (pay) screen's view model, built as the view-model component builds it, on a Sportka ticket flow. */
    private fun overview(): SubscriptionViewModel {
        val builder = TicketBuilder(rules)
        // Board state reads the same tickets repository and rules as the interactor. Its
        // statistics come from the test server.
        val boards = BoardStateInteractor(rules, tickets, app.ticket.board.BoardConverterFactory(), calculator, BoardHelpPreferences(context), builder,
            StatisticsRepository(HeatLevelsModule.provideHeatLevelsApi(Retrofit.Builder().baseUrl("$base/").build()),
                HeatLevelsModule.provideHeatLevelsDao(heatDb), HeatLevelsModule.provideInMemoryHeatLevelsDao(heatNumbersDb)))
        // Only a subscription (a ticket with an end draw date) asks for subscription ids; these bets have none.
        val subscriptions = object : TicketRequestSource {
            override suspend fun fetchTicket(): SubscriptionIds = error("no subscription")
            override suspend fun submitTicket(ticket: Ticket, selectedTickets: SubscriptionIds): String = error("no subscription")
        }
        // SavedStateHandle gives the view model a Sportka TicketFlow under "ticketFlow".
        // AddonTicketProcessor works on the same tickets repository.
        return SubscriptionViewModel(interactor(), users, AddonTicketProcessor(tickets, ticket.board.TicketBuilder(rules)), CategoryEventBus(),
            BetSubmitViewModel(ContentViewModel.provide(users), rules), boards, subscriptions, dispatchers, WithdrawalLimitChecker(users),
            SavedStateHandle(mapOf("ticketFlow" to TicketFlow(LotteryTag.SPORTKA))))
    }

    /**
     * Tries up to 500 rounds of 20 ms, about ten seconds. Each round idles the main looper, then
     * reads, and the first non-null value ends the wait. An AssertionError is thrown if nothing
     * arrives.
     */
    private fun <T> awaitMain(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }

    /** The gateway and a logged-in player whose session the restrictions check lets bet. */
    private suspend fun startGatewayForLoggedPlayer() {
        // -1 as the length tells HttpServer there is no response body.
        server.createContext("/geo") { it.sendResponseHeaders(200, -1); it.close() }
        // The restrictions reply read on the login path. Bets are placed after it in every test,
        // so this answer does not block betting.
        server.createContext("/sso/player/getplayerrestrictions") {
            reply(it, 200, """{"ErrorCode": 0, "PlayerRestrictions": [{"ReasonID": 129}]}""")
        }
        // Wager 1 gets id wager-1 and wager 2 gets wager-2, unless its number is in refusedWagers.
        // A refused wager is still recorded.
        server.createContext("/drawgames/wagers") { exchange ->
            wagers += exchange.requestHeaders.getFirst("X-SESSION-TOKEN") to exchange.requestBody.readBytes().decodeToString()
            if (wagers.size in refusedWagers) reply(exchange, 400, """{"code": "PAYMENT_INSUFFICIENT_FUNDS"}""")
            else reply(exchange, 200, """[{"id": "wager-${wagers.size}"}]""")
        }
        // Draw info always answers an empty JSON list.
        server.createContext("/drawinfo/") { reply(it, 200, "[]") }
        // A cancellation is recorded and answered 204 with no body.
        server.createContext("/drawgames/tickets/cancel") { exchange ->
            cancelled += exchange.requestBody.readBytes().decodeToString()
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        // The contexts are registered first, then the server starts, so no request can come in
        // before its handler exists.
        server.start()
        // Writes the player row with a balance of 500 and session token token-1. Calling it again
        // later with a balance of 1 lowers the balance.
        userDao.placeBet(player(BigDecimal("500")))
    }

    /**
     * Only the balance varies between calls. The token field holds token-1, which is sent as the
     * session token.
     */
    private fun player(balance: BigDecimal) =
        UserEntity("Jan", null, "CZK", "cs", "player-1", balance, 1000L, "token-1", 2000L, false, true, LocalDateTime.of(2026, 12, 1, 10, 0))

    @Test
    fun storedTicketIsSummedUpAndPlacedWithThePlayersSession() = runBlocking(Dispatchers.IO) {
        startGatewayForLoggedPlayer()
        // insertTicket returns the stored ticket, and that ticket is then priced by the
        // calculator.
        val ticket = tickets.insertTicket(Ticket(LotteryTag.SPORTKA, boards = mutableListOf(SportkaBoard(numbers = listOf(3, 8, 15, 22, 37, 41)))))
        val interactor = interactor()

        // The summary is the lottery tag, the calculator's payout for the same ticket, and false.
        assertEquals(TicketTag(LotteryTag.SPORTKA, calculator.calculateTicketPayout(ticket), false), interactor.buildTicketSummary())

        // The first posted wager is number 1, so its id is wager-1.
        assertEquals(listOf("wager-1"), interactor.submitTicket())
        val (token, body) = wagers.single()
        assertEquals("token-1", token)
        // The board's numbers go into the body as quoted strings, in board order.
        assertTrue(body, body.contains("\"3\",\"8\",\"15\",\"22\",\"37\",\"41\""))

        // A refusal reaches the overview as the gateway's mapped error; nothing was placed, so nothing is rolled back.
        refusedWagers += 2
        // The second wager is number 2 and is refused. The gateway's 400 surfaces as an
        // IgtException.
        val refused = runCatching { interactor.submitTicket() }.exceptionOrNull()
        assertTrue("$refused", refused is IgtException)
        assertEquals(2, wagers.size)
        // That submit had only one wager and it was refused, so there is nothing to cancel.
        assertTrue(cancelled.isEmpty())
    }

    @Test
    fun rychla6PartsArePlacedApartAndRolledBackWhenOneIsRefused() = runBlocking(Dispatchers.IO) {
        startGatewayForLoggedPlayer()
        // Refusal is set up before the purchase: the first wager passes and the second is refused.
        refusedWagers += 2
        // One R6 board with three numbers and an even/odd choice. The purchaser sends these as two
        // wagers.
        val board = R6Board(numbers = listOf(4, 9, 17), amountMultiplier = BigDecimal.ONE, evenOdd = EvenOddType.EVEN,
            evenOddMultiplier = BigDecimal.ONE)

        // The numbers and the even/odd bet go as two wagers; the second is refused, so the placed first one is cancelled.
        val refused = runCatching { purchaser().splitTicket(Ticket(LotteryTag.RYCHLA_6, boards = mutableListOf(board))) }.exceptionOrNull()

        // The refusal of the second part reaches the caller as an IgtException.
        assertTrue("$refused", refused is IgtException)
        assertEquals(2, wagers.size)
        // The first wager carries the numbers part.
        assertTrue(wagers[0].second, wagers[0].second.contains("\"4\",\"9\",\"17\""))
        // The one cancel request names wager-1, the part that had already been placed.
        assertTrue(cancelled.single(), cancelled.single().contains("wager-1"))
    }

    @Test
    fun overviewShowsTheTicketAtItsPriceAndPaysForIt() {
        // The gateway and the player are set up before the view model is built.
        runBlocking { startGatewayForLoggedPlayer() }
        val ticket = runBlocking {
            tickets.insertTicket(Ticket(LotteryTag.SPORTKA, boards = mutableListOf(SportkaBoard(numbers = listOf(3, 8, 15, 22, 37, 41)))))
        }
        val viewModel = overview()
        // The overview layout binds the price and the rows.
        viewModel.amountValue.observeForever {}
        viewModel.linesValue.observeForever {}

        // loadData reads the stored ticket and posts the price and the rows on the main
        // dispatcher, which awaitMain pumps.
        viewModel.loadData()

        // The shown price is the calculator's payout for the stored ticket.
        assertEquals(runBlocking { calculator.calculateTicketPayout(ticket) }, awaitMain { viewModel.amountValue.value })
        assertTrue(viewModel.linesValue.value.orEmpty().isNotEmpty())
        // Paying places one wager through the same purchaser chain, with the player's session
        // token.
        viewModel.purchaseSubscription()
        // The placed wager ids come back as a one-time event.
        assertEquals(listOf("wager-1"), awaitMain { viewModel.ticketListEvents.value }.getContentIfNotHandled())
        assertEquals("token-1", wagers.single().first)
        // Paid: the overview stops loading.
        shadowOf(Looper.getMainLooper()).idle()
        // The loading flag is read after the main looper is idled once more.
        assertEquals(false, viewModel.liveData.value)
    }

    @Test
    fun aRefusedPaymentOrAShortBalanceOpensTheTopUpInsteadOfTheResult() {
        runBlocking { startGatewayForLoggedPlayer() }
        runBlocking { tickets.insertTicket(Ticket(LotteryTag.SPORTKA, boards = mutableListOf(SportkaBoard(numbers = listOf(3, 8, 15, 22, 37, 41))))) }
        val viewModel = overview()
        viewModel.amountValue.observeForever {}
        viewModel.loadData()
        awaitMain { viewModel.amountValue.value }

        // The gateway refuses the payment: the overview posts the insufficient-funds event and stops loading.
        refusedWagers += 1
        // Wager number 1 is refused, so the overview sends an orders event instead of a ticket
        // list.
        viewModel.purchaseSubscription()
        // The event is consumed here. The next wait can then only end on a new, unhandled orders
        // event.
        awaitMain { viewModel.orders.value }.getContentIfNotHandled()
        // The refused wager was still sent.
        assertEquals(1, wagers.size)

        // A balance below the price is refused before any wager is sent.
        runBlocking { userDao.placeBet(player(BigDecimal("1"))) }
        // With a balance of 1 below the price, the purchase is stopped before the gateway is
        // reached.
        viewModel.purchaseSubscription()
        // Waits for a fresh orders event. The first one was already handled, so its content now
        // reads as null.
        awaitMain { viewModel.orders.value?.getContentIfNotHandled() }
        // Still one wager, which shows that no request left for the short balance.
        assertEquals(1, wagers.size)
        // No ticket list event was posted on either path.
        assertTrue(viewModel.ticketListEvents.value == null)
    }
}
