/*
 * Builds a DrawInfoInteractor by hand for the results view models. It combines a draw info
 * repository on Retrofit against the stub server's URL, rules from TestRulesServer and an
 * in-memory ExpandedWinsDb. The view models get their arguments through SavedStateHandle and have
 * their LiveData observed forever. They are then driven through loadDraws, clicks and openDraw,
 * and their one-time events are read with getContentIfNotHandled. The last test adds no draws to
 * the server; it only checks the page link the URI builder gives for Keno.
 */
package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import api.gateway.ApiGatewayConfiguration
import app.betting.selection.TableOfResultsInfo
import app.draw.paging.DrawInfoConverter
import app.draw.paging.DrawItemMapper
import app.draw3.DrawTableOfResultsItem
import android.net.Uri
import app.braradex.BraraDexWebViewModel
import app.di3.AuthorityPartProvider
import app.drawdate.DrawDateInputViewModel
import app.drawinfo.DrawInfoInteractor
import app.drawinfo.LotteryTagAndDrawId
import app.drawinfo3.DrawInfoApiFactory
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.selvovik.data.ExpandedSelvoVikRepository
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.lottery.LotteryTag
import draw2.DrawResultFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.AppAndUserParamsStrategy
import results.LotteryResultsUriBuilder
import results.OlderResultsViewModel
import app.tracking.WecomaConsentParamProvider
import stubserver.StubServer
import java.time.LocalDate
import java.time.YearMonth

/** The results of past draws from the stand-in server: the older draws of a lottery, and a draw found by its date. */
@RunWith(RobolectricTestRunner::class)
class ResultsJobsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 lets the server take any free port. interactor() reads the address back through
        // server.url().
        server = StubServer.start(0)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun interactor(): DrawInfoInteractor {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val context = app.context()
        // Gives every lottery the same rules, high 80 and ten selections, whatever name is asked
        // for.
        val rules = TestRulesServer { TestRulesServer.rules(it, high = 80, selections = 10) }
            .repository(context, RulesModule.provideRulesDb(context))
        // Points the API client at server.url(). The other arguments are fixed test values.
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val drawInfo = DrawInfoRepository(
            DrawInfoApiFactory.createApi(DrawInfoApiFactory.createRetrofit(config, app.okHttpClient(), DrawInfoApiFactory.createMoshi())),
            DrawMapper(DrawResultFactory()), rules, JackpotMapper(),
        )
        // Each call builds a new in-memory database, so expanded wins never carry over between
        // view models or tests.
        val wins = Room.inMemoryDatabaseBuilder(context, ExpandedWinsDb::class.java).build().expandedWinDao()
        return DrawInfoInteractor(drawInfo, DrawInfoConverter(DrawItemMapper()), ExpandedSelvoVikRepository(wins, app.dispatcherSet()), rules)
    }

    /**
     * Passes the lotteryTag and drawId keys in the view model's saved state.
     */
    private fun viewModel(tag: LotteryTag, drawId: Long) =
        OlderResultsViewModel(interactor(), SavedStateHandle(mapOf("lotteryTag" to tag, "drawId" to drawId)))

    /**
     * Returns the first non-null read. After 200 tries, with the main looper idled before each
     * one, it fails with "nothing came".
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /** Two past Keno draws: their rows, a "more results" button at the older one, which leads to all results. */
    @Test
    fun olderDrawsShowTheirRowsAndLeadOnToMoreResults() {
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        server.addWincheckDraw("Keno", 99, "2026-11-30T18:00:00", listOf(7, 8, 9, 41, 51))
        val vm = viewModel(LotteryTag.KENO, 100)
        // Observers keep both LiveData active while the test reads their values.
        vm.primaryItems.observeForever {}
        vm.secondaryItems.observeForever {}
        vm.loadDraws()

        val rows = await { vm.primaryItems.value }
        val tables = rows.filterIsInstance<DrawTableOfResultsItem>()
        // The table rows come newest first: draw 100 before draw 99.
        assertEquals(listOf(100L, 99L), tables.map { it.drawId })
        val more = await { vm.secondaryItems.value }.single()
        // The single more-results item carries the older draw's id, 99.
        assertEquals(99L, more.lastDrawId)

        vm.onDrawItemClick(tables[0])
        // A draw row's click sends its draw id and lottery as a TableOfResultsInfo.
        assertEquals(TableOfResultsInfo(100L, LotteryTag.KENO), vm.lotteryEvents.value!!.getContentIfNotHandled())
        vm.onMoreResultsClick(more)
        // For Keno, more results sends the all-results event with the lottery tag.
        assertEquals(LotteryTag.KENO, vm.allResultsEvents.value!!.getContentIfNotHandled())
    }

    /** A lottery with a draw date to pick goes on to the draw date input at the last draw shown. */
    @Test
    fun moreResultsOfADrawDateLotteryOpenTheDateInput() {
        server.addWincheckDraw("Sportka", 7, "2026-12-02T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        val vm = viewModel(LotteryTag.SPORTKA, 7)
        vm.secondaryItems.observeForever {}
        vm.loadDraws()
        // With one draw on the server there is still exactly one more-results item.
        val more = await { vm.secondaryItems.value }.single()
        vm.onMoreResultsClick(more)
        val payload = vm.drawDateEvents.value!!.getContentIfNotHandled()!!
        assertEquals(LotteryTag.SPORTKA, payload.lotteryTag)
        // The date input opens at the last draw shown, id 7.
        assertEquals(7L, payload.drawId)
        // For Sportka, the date event replaces the all-results event, which stays unset.
        assertTrue(vm.allResultsEvents.value == null)
    }

    /** The month's draws from the server mark the days to pick; a picked day opens its draw's table of results. */
    @Test
    fun aDrawIsFoundByItsDate() {
        // Three days back keeps the draw in the past. Near a month's start, that day can fall in
        // the previous month, which selectMonth(YearMonth.from(day)) covers.
        val day = LocalDate.now().minusDays(3)
        server.addWincheckDraw("Sportka", 41, "${day}T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        val vm = DrawDateInputViewModel(interactor(), SavedStateHandle(mapOf("payload" to
            DrawDatePayload(LotteryTag.SPORTKA, day.atTime(20, 0), 41))))
        vm.availableDates.observeForever {}
        vm.loadDraws()
        vm.selectMonth(YearMonth.from(day))

        // Only the day of draw 41 is offered for picking.
        assertEquals(setOf(day), await { vm.availableDates.value })
        // A day with no draw sends no navigation event.
        vm.openDraw(day.minusDays(1))
        assertTrue(vm.navigationEvent.value == null)
        vm.openDraw(day)
        // The picked day leads to draw 41 of Sportka.
        assertEquals(LotteryTagAndDrawId(LotteryTag.SPORTKA, 41), vm.navigationEvent.value!!.getContentIfNotHandled())
    }

    /** All results of a lottery open as the operator's web page of that lottery's results. */
    @Test
    fun allResultsOpenTheLotterysWebPage() {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val links = LotteryResultsUriBuilder(
            AuthorityPartProvider.provide(app.context()),
            AppAndUserParamsStrategy(app.appDataProvider(), app.userConsentRepository()),
            WecomaConsentParamProvider(app.consentRepository(), app.userConsentRepository()),
        )
        val vm = BraraDexWebViewModel(links, SavedStateHandle(mapOf("lotteryTag" to LotteryTag.KENO)))
        // results is observed, then polled until it holds a non-empty string, which is parsed as a
        // Uri.
        val page = Uri.parse(await { vm.results.also { it.observeForever {} }.value?.takeIf { it.isNotEmpty() } })
        assertEquals("http", page.scheme)
        assertEquals("/loterie/keno/vysledky", page.path)
        // Only the presence of appId is checked, not its value.
        assertTrue(page.getQueryParameter("appId") != null)
    }
}
