/*
 * Drives the syndicate creation flow through its view models, with real repositories over Room
 * databases and a local StubServer answering the gateway calls. Every test first runs `startFlow`,
 * which stores a syndicate in the flow database through the redirection view model. The step under
 * test then reads and writes that stored syndicate through the shared CylalixRepository.
 * Asynchronous results are polled with `awaitValue`, which runs the main looper between reads. The
 * overview tests use the in-file `api` object as the syndicate server, so created syndicates are
 * captured in `creations` and `refusal` can force a refusal.
 */
package app.syndicate.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import app.syndicate.error.SyndicateBetErrorHandler
import app.syndicate.error.SyndicateErrorMessages
import app.syndicate.error.SyndicateErrorViewModel
import cz.garrimex.loterie.R
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import retrofit2.HttpException
import retrofit2.Response
import api.gateway.ApiGatewayConfiguration
import app.bets.model.DrawSlot
import app.items2.SingleChoiceOptionForDraw
import flow.drawtype.SyndicateDrawUseCase
import flow.drawtype.SyndicateViewModel
import lottery.rules.DrawName
import java.time.DayOfWeek
import app.betting.error.IgtErrorMapper
import app.betting.submit.BetSubmitViewModel
import app.bridge.ValueProvider
import app.bets3.TicketDrawFilter
import app.di.factories.CylalixApiService
import app.di.factories.SyndicateNotificationApi
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.drawinfo3.DrawInfoApiFactory
import app.drawinfo3.DrawInfoRepository
import app.model.draw.BetStatus
import app.remote.RemoteSource
import app.syndicate.ui.SyndicateItemBuilder
import app.ticket.items.DrawDateItem
import app.ticket.items.NameItem
import app.wager.convert.WagerRequestMapper
import androidx.room.Room
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse
import cz.garrimex.loterie.cylalix.services.CylalixNotificationConfig
import cz.garrimex.loterie.cylalix.services.model.SyndicateNotificationRequest
import cz.garrimex.loterie.cylalix.services.model.create.request.CreateSyndicateRequest
import cz.garrimex.loterie.cylalix.services.model.detail.ObreVexResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.DrawSyndicateResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import cz.garrimex.loterie.userdb.db.UserDatabase
import cylalix.SyndicateRequestService
import draw2.DrawResultFactory
import events.CategoryEventBus
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import syndicate.flow.SyndicateDetailsBuilder
import syndicate.flow.SyndicateFlow
import syndicate.flow.SyndicateFlowViewModel
import syndicate.notify.SyndicateNotifier
import java.time.LocalDate
import java.time.LocalDateTime
import app.di.factories.SyndicateApiModule
import app.math.WinningsCalculator
import app.rename.RenameSyndicateViewModel
import app.rename.SyndicateRenameRepository
import app.pricing.SyndicatePricer
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.syndicate.cache.SyndicateOfferCache
import app.ticket.mapper.AddonConverter
import app.ticket.mapper.BoardConverterFactory
import app.ticket.mapper.BoardsConverter
import app.ticket.mapper.TicketAggregateConverter
import app.ticket.mapper.TicketConverter
import com.squareup.moshi.Moshi
import cylalix.CylalixModule
import cylalix.CylalixRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import solbevio.api.BadWordValidator
import solbevio.api.SolbevioApiModule
import stubserver.StubServer
import syndicate.SyndicateConverter
import syndicate.redirection.CylalixRedirectionRepository
import syndicate.redirection.CylalixRedirectionViewModel
import syndicate4.SyndicateTicketFactory
import ticket.board.TicketBuilder

/**
 * Create a syndicate: the flow's start stores a default syndicate in the flow database, and the size step
 * lists the lottery's priced sizes and stores the chosen size and name.
 */
@RunWith(RobolectricTestRunner::class)
class SyndicateCreateFlowTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 gives a free port, and the server's URL becomes the gateway base URL for every API
     * built in this class.
     */
    private val server = StubServer.start(0)
    private val config = ApiGatewayConfiguration(server.url(), "test", "key", "https://loterie.test/", emptyMap())
    private val rulesDb = RulesModule.provideRulesDb(context)
    /** The games' rules, with Sportka's three draw days. */
    private val rules = TestRulesServer {
        // The draw days are spliced into the rules JSON just before its durations key, so every
        // game's rules name the three days the draw type step offers.
        TestRulesServer.rules(it).replace("\"durations\"", "\"drawNames\": [\"WEDNESDAY\", \"FRIDAY\", \"SUNDAY\"], \"durations\"")
    }.repository(context, rulesDb)
    private val flowDb = CylalixModule.provideCylalixDb(context)
    /**
     * An in-memory user database; only the overview view model uses it, through its DAO.
     */
    private val userDb = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).build()
    private val boardsConverter = BoardsConverter(BoardConverterFactory())
    /**
     * All steps share this repository: a syndicate stored by one view model is what the next one
     * reads and what the assertions check.
     */
    private val repository = CylalixRepository(
        CylalixModule.provideCylalixDao(flowDb),
        SyndicateConverter(TicketAggregateConverter(TicketConverter(), boardsConverter, AddonConverter())),
    )
    /**
     * Every test starts at the draw type step, and `startFlow` checks that the redirection hands
     * this same flow back.
     */
    private val flow = CylalixFlow(LotteryTag.SPORTKA, Step.DRAW_TYPE)

    /**
     * A new validator is built on each call. It checks names against the StubServer, where
     * `addForbiddenWord` sets the words that get refused, so that must run before a name is
     * submitted.
     */
    private fun badWordValidator() = BadWordValidator(SolbevioApiModule.createApiService(
        SolbevioApiModule.createRetrofit(config, OkHttpClient(), SolbevioApiModule.createMoshi())))

    /**
     * The size step prices its offers from the rules and stores its choice through the shared
     * repository. Its flow is set right after construction, before `loadSizes` runs.
     */
    private fun sizeStep() = SyndicateSizeViewModel(
        CylalixModule.provideSyndicateConverter(),
        SyndicateOverviewLoader(
            repository,
            SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules))),
            badWordValidator(),
            SyndicateApiModule.createCylalixService(
                SyndicateApiModule.buildRetrofit(config, OkHttpClient(), SyndicateApiModule.buildMoshi(Moshi.Builder().build()))),
        ),
    ).also { it.flow = flow }

    /** The draw information, with the coming draws of the stand-in server: one a day for a week. */
    private fun drawInfo(): DrawInfoRepository {
        // Adds one draw per day for the next seven days at 20:00, so every weekday appears once
        // and each draw day has a first coming draw. Each call adds seven more draws, and each
        // test calls it at most once.
        repeat(7) { server.addFutureDraw("sportka", 500L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        return DrawInfoRepository(
            DrawInfoApiFactory.createApi(DrawInfoApiFactory.createRetrofit(config, OkHttpClient(), DrawInfoApiFactory.createMoshi())),
            DrawMapper(DrawResultFactory()), rules, JackpotMapper(),
        )
    }

    /**
     * Polls up to 500 times with 10 ms pauses, roughly five seconds plus looper time. It runs
     * pending main-looper tasks before each read so posted LiveData values land, returns the first
     * non-null value, and otherwise fails with "no value".
     */
    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    /**
     * Enters the flow the way the app does. With a syndicate given, that syndicate is stored; with
     * none, a default one is stored, as the first test's assertions show.
     */
    private fun startFlow(syndicate: Syndicate? = null) {
        CylalixRedirectionViewModel(CylalixRedirectionRepository(repository),
            SavedStateHandle(mapOf("flow" to flow, "syndicate" to syndicate))).apply {
            redirect()
            // The redirect event is awaited and must carry the same flow before any step reads the
            // stored syndicate.
            assertEquals(flow, awaitValue { redirectLiveData.value }.getContentIfNotHandled())
        }
    }

    @After
    fun close() {
        server.stop()
        flowDb.close()
        userDb.close()
        rulesDb.close()
    }

    @Test
    fun startThenChooseSizeAndNameStoresThemAndMovesToTheBoards() {
        startFlow()
        // A start without a syndicate stores one with the small size and the public type.
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_S, stored.size)
        assertEquals(SyndicateType.PUBLIC, stored.type)

        val step = sizeStep()
        step.loadSizes()
        val sizes = awaitValue { step.sizes.value }
        // The lottery's sizes open for betting, each priced per share from the rules.
        assertEquals(listOf(SyndicateSize.SPORTKA_S, SyndicateSize.SPORTKA_M, SyndicateSize.SPORTKA_L), sizes.map { it.syndicateSize })
        // Every size must be enabled and priced above zero; `signum() > 0` rules out both zero and
        // negative prices per share.
        assertEquals(listOf(true, true, true), sizes.map { it.enabled && it.pricePerShare.signum() > 0 })
        // Before any click, the selected size is the stored syndicate's small size.
        assertEquals(SyndicateSize.SPORTKA_S, step.selectedSize.value)

        // By the order asserted above, `sizes[2]` is the large size.
        step.onSizeItemClicked(sizes[2])
        step.titleInput.value = "Friday club"
        step.submit()

        // The result event carries the flow moved on to the boards step, and only then is the
        // repository read back.
        assertEquals(Step.BOARDS, awaitValue { step.result.value }.getContentIfNotHandled()!!.step)
        val saved = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_L, saved.size)
        assertEquals("Friday club", saved.name)
        assertEquals(1, saved.shares)
    }

    @Test
    fun aRefusedNameKeepsTheStoredSyndicateAndClearsTheInput() {
        // The server now refuses names that contain this word. The submitted name holds it with a
        // capital letter, and the test expects that form to be refused as well.
        server.addForbiddenWord("scam")
        startFlow()
        val step = sizeStep()
        step.loadSizes()
        val sizes = awaitValue { step.sizes.value }

        step.onSizeItemClicked(sizes[1])
        step.titleInput.value = "Big Scam"
        step.submit()

        // The refusal shows up as a network-error value rather than as a navigation result.
        awaitValue { step.networkError.value }
        // The input is cleared. The stored syndicate keeps its default size and has no name, so
        // the size clicked before submit was not stored either.
        assertEquals("", step.titleInput.value)
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals(SyndicateSize.SPORTKA_S, stored.size)
        assertNull(stored.name)
    }

    /** Rename the syndicate of the flow: the stored name is offered, a new name is checked on the server and stored. */
    @Test
    fun renameOffersTheStoredNameAndStoresACheckedOneButNotARefusedOne() {
        server.addForbiddenWord("scam")
        // The flow starts from a named, stored syndicate so the rename screen has a name to offer.
        startFlow(Syndicate(Ticket(LotteryTag.SPORTKA), SyndicateSize.SPORTKA_M, "Old club", SyndicateType.PUBLIC))
        val rename = RenameSyndicateViewModel(SyndicateRenameRepository(repository, badWordValidator()))
        assertEquals("Old club", awaitValue { rename.name.value })

        rename.name.value = "Lucky Friday"
        rename.saveSyndicate()
        awaitValue { rename.saveResult.value }
        // An accepted name is written to the stored syndicate once the save result arrives.
        assertEquals("Lucky Friday", runBlocking { repository.firstSyndicate() }!!.name)

        rename.name.value = "Scam club"
        rename.saveSyndicate()
        // A refused name arrives as a validation error and leaves both the stored name and the
        // size as they were.
        awaitValue { rename.validationError.value }
        val stored = runBlocking { repository.firstSyndicate() }!!
        assertEquals("Lucky Friday", stored.name)
        assertEquals(SyndicateSize.SPORTKA_M, stored.size)
    }

    /** The syndicate server of the overview's submit: keeps each new syndicate and answers with its group. */
    private val creations = mutableListOf<CreateSyndicateRequest>()
    /** The error code the server refuses a new syndicate with, if any. */
    private var refusal: String? = null
    /**
     * Only `createSyndicate` is answered; every other call throws, so a test that reaches one of
     * them fails.
     */
    private val api = object : CylalixApiService {
        override suspend fun getMyCylalix(gameNames: String?, size: Int?, pageNumber: Int?, statuses: String?) = error("not called")
        override suspend fun searchPublicCylalix(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, size: Int?, pageNumber: Int?, statuses: List<String>?,
        ) = error("not called")
        override suspend fun publicCylalixCount(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, statuses: String?, countRecordsOnly: Boolean,
        ) = error("not called")
        override suspend fun updateSyndicate(request: CreateSyndicateRequest) = error("not called")
        override suspend fun getObreVex(id: String): ObreVexResponse = error("not called")
        override suspend fun createSyndicate(request: CreateSyndicateRequest): SyndicateGroupResponse {
            // With a refusal set, the call throws an HTTP 422 whose JSON body carries the code,
            // before anything is recorded, so `creations` stays empty.
            refusal?.let { throw HttpException(Response.error<Any>(422, "{\"code\": \"$it\"}".toResponseBody("application/json".toMediaType()))) }
            creations += request
            // The reply echoes the request's parts per wager, game name, name, size and type;
            // "4321" is the value the overview test later expects as the share text.
            return SyndicateGroupResponse(
                LocalDateTime.of(2026, 1, 1, 10, 0), LocalDateTime.of(2026, 1, 3, 18, 0),
                DrawSyndicateResponse(request.drawSyndicate.partsPerWager, 10, 8,
                    WagerResponse(null, emptyList(), "4321", null, 1, request.drawSyndicate.wager.gameName, 0, "", null)),
                "group-new", "leader", request.name!!, request.size, BetStatus.ACTIVE, request.type, emptyList(),
            )
        }
    }

    /** The overview of a flow started with a full syndicate, as the bet-again path starts it. */
    private fun overview(): SyndicateFlowViewModel {
        val offers = SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules)))
        val pricer = SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules))
        // The ticket is generated on the IO dispatcher, and runBlocking waits for it before the
        // flow starts.
        val ticket = runBlocking(Dispatchers.IO) { SyndicateTicketFactory(TicketBuilder(rules), rules).generateTicket(SyndicateSize.SPORTKA_S) }
        // A private two-share syndicate with a generated small ticket, stored by `startFlow`
        // before the view model reads it.
        startFlow(Syndicate(ticket, SyndicateSize.SPORTKA_S, "Friday club", SyndicateType.PRIVATE, shares = 2))
        // A user source that refreshes nothing; its `fetchData` reports false.
        val user = object : RemoteSource {
            override suspend fun fetchData() = false
            override suspend fun fetchDataWithRefresh(z: Boolean) {}
        }
        // The notification settings call does nothing, and the push configuration reports itself
        // enabled.
        val notifier = SyndicateNotifier(object : SyndicateNotificationApi {
            override suspend fun sendNotificationSettings(request: SyndicateNotificationRequest) {}
            override suspend fun getPushNotificationConfig() = CylalixNotificationConfig(true)
        })
        return SyndicateFlowViewModel(
            SyndicateFlow(repository, pricer, SyndicateDetailsBuilder(pricer, SyndicateItemBuilder(offers), TicketDrawFilter()), drawInfo(),
                SyndicateRequestService(notifier, api, WagerRequestMapper(), IgtErrorMapper(), rules, offers, user)),
            CylalixModule.provideSyndicateConverter(), userDb.userDao(),
            BetSubmitViewModel(object : ValueProvider<Unit> { override suspend fun provide() {} }, rules),
            CategoryEventBus(), badWordValidator(),
        )
    }

    /** Create a syndicate from the overview: it lists the stored syndicate with its first draw and price, and the submit posts it. */
    @Test
    fun overviewListsTheStoredSyndicateAndCreatingPostsIt() {
        val overview = overview()

        // Any error the overview posts fails the test at once, with that error as the cause.
        overview.errorState.observeForever { error -> if (error != null) throw AssertionError("the overview failed", error) }
        // Both are observed so their values are produced while `awaitValue` polls them.
        overview.getSecondaryData().observeForever {}
        overview.items.observeForever {}
        val items = awaitValue { overview.items.value }
        assertTrue(items.contains(NameItem("Friday club")))
        assertTrue(items.any { it is DrawDateItem })
        // The secondary data holds the price, which must be positive.
        assertTrue(awaitValue { overview.getSecondaryData().value }.signum() > 0)

        // Saving with `isDraft` false posts the syndicate through `createSyndicate`; the share
        // text event then carries the value from the server's reply.
        overview.saveFlow(isDraft = false)
        assertEquals("4321", awaitValue { overview.shareTextEvent.value }.getContentIfNotHandled())
        val sent = creations.single()
        assertEquals("Friday club", sent.name)
        assertEquals(SyndicateType.PRIVATE, sent.type)
        // The two shares of the stored syndicate are sent as parts per wager.
        assertEquals(2, sent.drawSyndicate.partsPerWager)
        // `liveData` ends false after a submit; the refused-create test expects the same.
        assertEquals(false, overview.liveData.value)
    }

    /**
     * A refused create: the server's reason reaches the overview through the syndicate error handler, the error
     * sheet names it, and as the reason cannot be retried the sheet's button leaves the flow.
     */
    @Test
    fun aRefusedCreateShowsTheServersReasonAndLeavesTheFlow() {
        // Set before `overview()` so the first create call is refused.
        refusal = "CREATE_TIME_EXPIRED"
        val overview = overview()
        val screen = Screen()
        // The screen fragment is attached to a set-up activity, giving the error handler a
        // fragment to observe from.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        SyndicateBetErrorHandler(screen, overview, overview).observeAll()

        overview.saveFlow(isDraft = false)
        // The code in the 422 body is mapped to the ErrorCode enum and posted as a one-time event.
        val code = awaitValue { overview.errorEvent.value }.getContentIfNotHandled()
        assertEquals(ErrorCode.CREATE_TIME_EXPIRED, code)
        assertTrue(creations.isEmpty())
        assertEquals(false, overview.liveData.value)

        // The messages for this code are compared with string resources looked up by id, not with
        // literal text.
        val messages = SyndicateErrorMessages(ErrorCode.CREATE_TIME_EXPIRED)
        assertEquals(context.getString(R.string.syndicate_error_title_unavailable), messages.getTitle(context))
        assertEquals(context.getString(R.string.syndicate_error_message_create_time_expired), messages.getMessage(context))
        assertEquals(context.getString(R.string.syndicate_error_hint_non_retryable), messages.getHint(context))
        val sheet = SyndicateErrorViewModel().apply { setErrorCode(ErrorCode.CREATE_TIME_EXPIRED) }
        // For this non-retryable code the sheet's dispatch raises the secondary event and not the
        // primary one, which the doc comment above ties to leaving the flow.
        sheet.dispatchEvent()
        assertNotNull(sheet.secondaryEvent.value)
        assertNull(sheet.primaryEvent.value)
    }

    /** The screen the overview's error handler observes from (the overview fragment stays out of the build). */
    class Screen : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)
    }

    /** Choose the draw day: the lottery's draw days are offered with their first coming draw, and the chosen one is stored. */
    @Test
    fun drawTypeOffersTheDrawDaysAndStoresTheOneChosen() {
        startFlow()
        // The draw type step shares the repository, the rules with three draw days, and the seven
        // coming draws.
        val step = SyndicateViewModel(CylalixModule.provideSyndicateConverter(), SyndicateDrawUseCase(repository, rules, drawInfo()),
            SavedStateHandle(mapOf("flow" to flow)))
        step.combinedData.observeForever {}
        step.loadBoardData()

        // Only the draw-day options are kept from the combined list.
        val options = awaitValue { step.combinedData.value }.filterIsInstance<SingleChoiceOptionForDraw>()
        assertEquals(listOf(DrawName.WEDNESDAY, DrawName.FRIDAY, DrawName.SUNDAY), options.map { it.drawName })
        // Since draws fall on each of the next seven days, the first draw of the Friday option is
        // on a Friday.
        assertEquals(DayOfWeek.FRIDAY, options[1].firstDrawDate!!.dayOfWeek)

        step.setDrawName(DrawName.FRIDAY)
        // Loading the flow after choosing a day stores the choice and navigates to the size step,
        // which the next two lines check.
        step.loadCylalixFlow()
        assertEquals(Step.SYNDICATE_SIZE, awaitValue { step.navigationEvents.value }.getContentIfNotHandled()!!.step)
        // The chosen draw name is stored as the ticket's draw pattern.
        assertEquals(listOf(DrawSlot.FRIDAY), runBlocking { repository.firstSyndicate() }!!.ticket.drawPattern)
    }
}
