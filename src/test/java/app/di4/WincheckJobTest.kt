/*
 * Checks a ticket's win against a StubServer started before each test and stopped after it.
 * viewModel() builds a WincheckViewModel by hand from the app component's HTTP client, data stores
 * and dispatchers, with both Retrofit APIs pointed at the server, test rules and an in-memory wins
 * database; the last test opens the real MainActivity on the win-check destination instead. The
 * rows come from the ticket in the SavedStateHandle with no further call, so each test seeds draws
 * and prizes on the server before the view model or the screen exists. The tests then poll
 * LiveData, or the list's views, by idling the main looper until rows or an error state appear.
 */
package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import addon.board.AddonBoard
import app.bet.category.KenoBoard
import app.bet.category.SportkaBoard
import app.bets.model.AddonLottery
import app.dalvirio.di.DalviRioModule
import app.dalvirio.di.TicketDalviRio
import app.draw.paging.DrawInfoConverter
import app.draw.paging.DrawItemMapper
import app.drawinfo3.DrawInfoApiFactory
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.garnolin.model.DrawHeaderItem
import app.garnolin.model.JackpotBannerItem
import app.garnolin.model.PlaceholderItem
import app.garnolin.model.WinResultItem
import app.lottery.results.KenoBoardResult
import app.rating.GooglePlayReviewManager
import app.rating.RatingConfiguration
import app.rating2.RatingPromptPolicy
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.selvovik.data.ExpandedSelvoVikRepository
import app.state.ErrorState
import app.ticket4.TipFactory
import app.wincheck.viewmodel.WincheckItemsMapper
import app.wincheck.viewmodel.WincheckViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.ResultStatus
import cz.garrimex.loterie.ticket.Ticket
import draw2.DrawResultFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation3.ViewIds
import app.wincheck.viewmodel.PrizeResultsAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.wincheck.databinding.FragmentWincheckBinding
import databinding.ItemJackpotBannerBinding
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.wincheck.ui.WincheckFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import wincheck.result.WincheckRequestFactory
import java.math.BigDecimal

/** Checking a ticket's win: the request to the stand-in server, the result and the rows of the result screen. */
@RunWith(RobolectricTestRunner::class)
class WincheckJobTest {
    /**
     * Recreated by start() before each test and stopped by stop() after it, so draws and prizes
     * seeded on it never reach another test.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Registers Firebase's init provider under the app's authority, so app parts that use
        // Firebase find it initialised in the Robolectric application.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * The ticket goes into the SavedStateHandle under "ticket". Every other dependency is built
     * here, which lets each API reach server.url().
     */
    private fun viewModel(ticket: Ticket): WincheckViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val context = app.context()
        // Whatever game is asked for, these rules give numbers up to 80 and 10 selections. They
        // are stored in the rules database from RulesModule and shared by the draw-info
        // repository, the request factory, TicketDalviRio and the view model.
        val rules = TestRulesServer { TestRulesServer.rules(it, high = 80, selections = 10) }
            .repository(context, RulesModule.provideRulesDb(context))
        // Both Retrofit instances below are built from this configuration, so every request of the
        // check goes to the server started in start().
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val http = app.okHttpClient()
        val drawInfo = DrawInfoRepository(
            DrawInfoApiFactory.createApi(DrawInfoApiFactory.createRetrofit(config, http, DrawInfoApiFactory.createMoshi())),
            DrawMapper(DrawResultFactory()), rules, JackpotMapper(),
        )
        // Room's in-memory database lives only as long as this object. Expanded wins saved in one
        // test are therefore gone in the next.
        val wins = Room.inMemoryDatabaseBuilder(context, ExpandedWinsDb::class.java).build().expandedWinDao()
        val repository = TicketDalviRio(
            DalviRioModule.provideDalviRioApi(DalviRioModule.provideRetrofit(config, http, DalviRioModule.provideMoshi())),
            WincheckRequestFactory(TipFactory(), rules),
            WincheckItemsMapper(DrawInfoConverter(DrawItemMapper())),
            DalviRioModule.provideExpandedDrawsDao(DalviRioModule.provideExpandedDrawsDb(context)),
            DalviRioModule.provideMoshi(), drawInfo, ExpandedSelvoVikRepository(wins, app.dispatcherSet()), rules,
            app.dispatcherSet(),
        )
        val ratings = app.googlePlayRatingDataStore()
        // The review manager and its prompt policy share one rating data store from the app
        // component.
        val review = GooglePlayReviewManager(ratings, RatingPromptPolicy(ratings, app.remoteConfigRepository(), RatingConfiguration(false)))
        return WincheckViewModel(repository, review, rules, SavedStateHandle(mapOf("ticket" to ticket)))
    }

    /**
     * Polls up to 200 times. Each round idles the main looper so posted LiveData updates land,
     * then sleeps 50 ms so background work can go on. The first non-null read is returned; after
     * about 10 s of sleeping (200 × 50 ms) the test fails with "nothing came".
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Two boards (five numbers and three) played for two draws from draw 100, so the check covers
     * draws 100 and 101, as the header assertion below expects.
     */
    private val ticket = Ticket(
        LotteryTag.KENO, serialNumber = "K-1",
        boards = mutableListOf(KenoBoard(numbers = listOf(1, 2, 3, 4, 5)), KenoBoard(numbers = listOf(10, 20, 30))),
        firstDrawId = 100, duration = 2,
    )

    /** Two draws of a two-board Keno ticket: the first pays three matched numbers, the second nothing. */
    @Test
    fun aWinningTicketShowsItsWinTheDrawsAndTheMatchedNumbersOfTheFirstDraw() {
        // Draw 100 matches 1, 2 and 3 of board 1 and nothing of board 2. Draw 101 matches neither
        // board.
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.addWincheckDraw("Keno", 101, "2026-12-02T18:00:00", listOf(7, 8, 9, 41, 51))
        // Draw 99 holds all five of board 1's numbers but comes before the ticket's first draw, so
        // the headers below list only 100 and 101.
        server.addWincheckDraw("Keno", 99, "2026-11-30T18:00:00", listOf(1, 2, 3, 4, 5))
        // Three matched numbers pay 50, so the whole win is draw 100's 50.
        server.setWincheckPrize(3, 50.0)

        val vm = viewModel(ticket)
        val rows = await { vm.itemsLiveData.value }

        val win = rows[0] as WinResultItem
        assertEquals(ResultStatus.WIN, win.status)
        assertEquals(0, BigDecimal(50).compareTo(win.totalWin))
        assertTrue(rows[1] is JackpotBannerItem)
        val headers = rows.filterIsInstance<DrawHeaderItem>()
        assertEquals(listOf(100L, 101L), headers.map { it.drawId })
        // Only the first draw is expanded. That is why the board results below are draw 100's:
        // board 1 matched 1, 2 and 3, and board 2 matched nothing.
        assertEquals(listOf(true, false), headers.map { it.expanded })
        assertEquals(0, BigDecimal(50).compareTo(headers[0].win))
        assertEquals(
            listOf(KenoBoardResult(1, listOf(1, 2, 3)), KenoBoardResult(2, emptyList())),
            rows.filterIsInstance<KenoBoardResult>(),
        )
        assertEquals(PlaceholderItem, rows.last())
        // An observer is attached before reading, since a LiveData that derives its value updates
        // only while it has an active observer.
        assertEquals(true, await { vm.hasWinnings.also { it.observeForever {} }.value })
    }

    /** A Sportka ticket with Šance whose Šance draw came without its draw sets: the ticket's draw still shows. */
    @Test
    fun anAddonDrawWithoutDrawSetsShowsTheDrawWithNoAddonHits() {
        // Sportka draws two sets of seven numbers. Draw 100's Šance draw is added with no numbers
        // at all.
        server.addWincheckDraw("Sportka", 100, "2026-12-01T20:00:00", listOf(1, 2, 3, 40, 41, 42, 7), listOf(9, 10, 11, 43, 44, 45, 8))
        server.addWincheckDraw("Sance", 100, "2026-12-01T20:00:00")
        val sportka = Ticket(
            LotteryTag.SPORTKA, serialNumber = "S-1", boards = mutableListOf(SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6))),
            firstDrawId = 100, duration = 1,
            addonLottery = AddonLottery(LotteryTag.SANCE, AddonBoard(numbers = listOf(1, 2, 3, 4, 5, 6)), isPlayed = true),
        )

        val vm = viewModel(sportka)
        val state = vm.events.state.also { it.observeForever {} }
        // The wait also ends on an ErrorState, so a failed check gets past the poll. The next
        // assertion then prints that state instead of timing out.
        val rows = await { vm.itemsLiveData.value ?: state.value?.takeIf { it is ErrorState } }

        assertTrue(rows.toString(), rows is List<*>)
        assertEquals(listOf(100L), (rows as List<*>).filterIsInstance<DrawHeaderItem>().map { it.drawId })
    }

    /** The server unreachable: the screen shows the error state, with no rows. */
    @Test
    fun aFailingServerShowsTheErrorState() {
        // From here the server answers with status 500, so the view model gets no draws to build
        // rows from.
        server.failWith(500)
        val vm = viewModel(ticket)
        assertTrue(await { vm.events.state.also { it.observeForever {} }.value?.takeIf { it is ErrorState } } is ErrorState)
        assertEquals(null, vm.itemsLiveData.value)
    }

    /**
     * Collects the non-empty texts of a view's TextViews depth first, in child order. Buttons
     * count too, being TextViews; any other leaf adds nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The main graph's win-check destination, opened as a checked ticket opens it: its rows show the server's result. */
    @Test
    fun theWincheckScreenShowsTheCheckedTicketsResult() {
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.addWincheckDraw("Keno", 101, "2026-12-02T18:00:00", listOf(7, 8, 9, 41, 51))
        server.setWincheckPrize(3, 50.0)
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno", high = 80, selections = 10))
        // setup() takes the activity through create, start and resume, so the nav host exists. The
        // navigation's fragment transaction runs once the main looper is idled below.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(ViewIds.action_to_wincheck, bundleOf("ticket" to ticket))
        shadowOf(Looper.getMainLooper()).idle()

        // single() throws unless the host holds exactly one fragment, the win-check screen.
        val screen = host.childFragmentManager.fragments.single() as WincheckFragment
        val list = DataBindingUtil.getBinding<FragmentWincheckBinding>(screen.requireView())!!.recyclerView
        assertEquals(PrizeResultsAdapter::class.java, list.adapter!!.javaClass)
        // Waits until the RecyclerView has laid out at least one row.
        await { list.childCount.takeIf { it > 0 } }
        // The win, the game's banner, the check-next row and the first draw's header with its win.
        val rows = (0 until list.childCount).map { list.getChildAt(it).texts() }
        assertEquals(listOf(listOf("50 Kč"), listOf("Keno"), listOf("Zkontrolovat další tiket"), listOf("100", "50 Kč")), rows.take(4))
        // The game's name stands on the game's picture, which sets off the colour the adapter gives it (white on white).
        val banner = list.getChildAt(1)
        val name = DataBindingUtil.getBinding<ItemJackpotBannerBinding>(banner)!!.LabelTitle
        // Samples the banner at the title's middle height, half a line height past its right end.
        // For a title 200 px wide and 40 px high, that is dx = 220. The poll lasts until the
        // title's text colour reaches a contrast of 3.0 against that pixel, and fails after the
        // poll limit.
        await { name.takeIf { contrast(it, pixelBeside(it, banner, it.width + it.height / 2)) >= 3.0 } }
    }
}
