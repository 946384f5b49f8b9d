/*
 * Checks the draw list's rows end to end in Robolectric. A draw stored at a stub server goes
 * through a DrawInfoInteractor built by hand into OlderResultsViewModel's primaryItems, and those
 * rows are fed to PrizeListAdapter. Each row is created and bound by calling the adapter directly,
 * and then its data-binding views are read and clicked. The second test skips the server: it feeds
 * PrizeListAdapter hand-made error and special-prize paging items and records the callbacks they
 * fire. Each test gets its own server from start and releases it in stop.
 */
package app.di4

import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import adapter.BindingViewHolder
import api.gateway.ApiGatewayConfiguration
import app.betting.selection.TableOfResultsInfo
import app.databinding.ItemPrizePagingBase
import app.draw.paging.DrawInfoConverter
import app.draw.paging.DrawItemMapper
import app.draw3.ColoredNumber
import app.draw3.DrawErrorItem
import app.draw3.DrawnNumbersItem
import app.draw3.SpecialPrizePagingItem
import app.drawinfo.DrawInfoInteractor
import app.drawinfo3.DrawInfoApiFactory
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.listeners3.AmountViewHolder
import app.listeners3.ChipListViewHolder
import app.listeners3.DateViewHolder
import app.listeners3.HeaderViewHolder
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.selvovik.data.ExpandedSelvoVikRepository
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb
import cz.garrimex.loterie.lottery.LotteryTag
import databinding.ItemColoredNumberBinding
import databinding.ItemDrawErrorBinding
import databinding.ItemDrawIdTitleBinding
import databinding.ItemDrawnNumbersBinding
import databinding.ItemDrawnNumbersHeaderBinding
import draw2.DrawResultFactory
import lottery.list.LotteryAdapter
import lottery.list.PrizeListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.OlderResultsViewModel
import stubserver.StubServer
import java.net.UnknownHostException

/**
 * The draw list of the lottery detail and of the older results: rows from the stand-in server shown by
 * PrizeListAdapter, each row inflated through the root and drawinfo data-binding mappers.
 */
@RunWith(RobolectricTestRunner::class)
class DrawListJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 here, not the fixed port the other tests use. interactor() reads server.url(), so
        // the client goes to whatever address this server reports.
        server = StubServer.start(0)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun interactor(): DrawInfoInteractor {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val context = app.context()
        // Rules for any game the repository asks for come from this lambda, which receives the
        // game's name. Every game gets numbers up to 80 with 10 selections, kept in the rules
        // database the module provides.
        val rules = TestRulesServer { TestRulesServer.rules(it, high = 80, selections = 10) }
            .repository(context, RulesModule.provideRulesDb(context))
        // The draw-info API, built with the app's OkHttp client and Moshi, is pointed at this
        // test's server.
        val config = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
        val drawInfo = DrawInfoRepository(
            DrawInfoApiFactory.createApi(DrawInfoApiFactory.createRetrofit(config, app.okHttpClient(), DrawInfoApiFactory.createMoshi())),
            DrawMapper(DrawResultFactory()), rules, JackpotMapper(),
        )
        // An in-memory Room database, so expanded wins do not outlive the test.
        val wins = Room.inMemoryDatabaseBuilder(context, ExpandedWinsDb::class.java).build().expandedWinDao()
        return DrawInfoInteractor(drawInfo, DrawInfoConverter(DrawItemMapper()), ExpandedSelvoVikRepository(wins, app.dispatcherSet()), rules)
    }

    /**
     * Rows are inflated in the app's theme, so the layouts' theme attributes resolve as they do in
     * the app.
     */
    private fun list() = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)).apply {
        layoutManager = LinearLayoutManager(context)
    }

    /** A row as the list creates and binds it. */
    private fun RecyclerView.Adapter<RecyclerView.ViewHolder>.row(parent: RecyclerView, position: Int): BindingViewHolder {
        // Does what RecyclerView does for a position: create a holder of that position's view
        // type, then bind it. No layout pass runs. The cast holds only while every holder the
        // adapter makes extends BindingViewHolder.
        val holder = onCreateViewHolder(parent, getItemViewType(position)) as BindingViewHolder
        onBindViewHolder(holder, position)
        return holder
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A past Keno draw: its date and time, its number, its drawn numbers and the button to its table of results. */
    @Test
    fun aDrawIsListedRowByRow() {
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        val vm = OlderResultsViewModel(interactor(), SavedStateHandle(mapOf("lotteryTag" to LotteryTag.KENO, "drawId" to 100L)))
        // Keeps an active observer for the whole test. The values are read through .value below.
        vm.primaryItems.observeForever {}
        vm.loadDraws()
        var rows = vm.primaryItems.value
        // Polls up to 200 times, idling the main looper and sleeping 50 ms each time, until the
        // rows arrive, so about ten seconds at most. If they never come, rows!! below fails.
        repeat(200) {
            if (rows == null) { idle(); Thread.sleep(50); rows = vm.primaryItems.value }
        }

        val parent = list()
        val adapter = PrizeListAdapter(vm).apply { setOnClickListener2 { vm.onDrawItemClick(it) } }
        parent.adapter = adapter
        adapter.submitList(rows)
        // Lets the adapter's list settle before rows are built from it.
        idle()
        // Every index of the view model's list gets a holder that is created and bound.
        @Suppress("UNCHECKED_CAST")
        val holders = rows!!.indices.map { (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).row(parent, it) }

        val date = holders.filterIsInstance<DateViewHolder>().single().binding as ItemDrawnNumbersHeaderBinding
        // The server's draw time is shown as the Czech weekday, then day. month. year -
        // hours:minutes.
        assertEquals("Úterý, 1. 12. 2026 - 18:00", date.textDate.text.toString())
        val drawId = holders.filterIsInstance<AmountViewHolder>().single().binding as ItemDrawIdTitleBinding
        assertEquals("Losování č. 100", drawId.textDrawId.text.toString())

        // The numbers rows hold the drawn numbers, each shown by the nested LotteryAdapter.
        val numberRows = holders.filterIsInstance<ChipListViewHolder>().map { it.binding as ItemDrawnNumbersBinding }
        val numbers = numberRows.map { it.recyclerNumbers.adapter as LotteryAdapter }
        // Only the ColoredNumber items are drawn balls. Across all the number rows they keep the
        // server's order.
        assertEquals(listOf(1, 2, 3, 40, 50), numbers.flatMap { it.currentList }.filterIsInstance<ColoredNumber>().map { it.value })
        val firstRow = numberRows.first().recyclerNumbers
        // The first ball is bound through the nested adapter, inside the first numbers row.
        @Suppress("UNCHECKED_CAST")
        val ball = (numbers.first() as RecyclerView.Adapter<RecyclerView.ViewHolder>).row(firstRow, 0)
        assertEquals("1", (ball.binding as ItemColoredNumberBinding).statusText.text.toString())

        // The table-of-results row opens the draw's table.
        holders.filterIsInstance<HeaderViewHolder>().single().itemView.performClick()
        // The click arrives as a one-shot event, and getContentIfNotHandled returns its content:
        // draw 100 of Keno.
        assertEquals(TableOfResultsInfo(100L, LotteryTag.KENO), vm.lotteryEvents.value!!.getContentIfNotHandled())
    }

    /** A draw that failed to load shows why and retries on a tap; the special prizes page on without leaving their range. */
    @Test
    fun aFailedDrawRetriesAndSpecialPrizesPage() {
        val ticks = mutableListOf<Pair<Long, Int>>()
        var retries = 0
        val parent = list()
        // The constructor's lambda records each page request as a draw id with a page, and the
        // item-click listener counts retries.
        val adapter = PrizeListAdapter { drawId, page -> ticks += drawId to page }.apply { setOnItemClick { retries++ } }
        parent.adapter = adapter
        adapter.submitList(
            listOf(
                DrawErrorItem(LotteryTag.KENO, UnknownHostException()),
                SpecialPrizePagingItem(7L, LotteryTag.KENO, 0, 3),
                SpecialPrizePagingItem(8L, LotteryTag.KENO, 2, 3),
            )
        )
        idle()
        @Suppress("UNCHECKED_CAST")
        val rows = (0..2).map { (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).row(parent, it) }

        val error = rows[0].binding as ItemDrawErrorBinding
        // Data binding applies its values later. This call applies them now, so the message can be
        // read.
        error.executePendingBindings()
        assertEquals(parent.context.getString(R.string.errorNoConnection), error.textMessage.text.toString())
        error.buttonRetry.performClick()
        assertEquals(1, retries)

        // First page: no previous page, next asks for page 1 ("1" of "3" shown).
        val first = (rows[1].binding as ItemPrizePagingBase).pagingControls
        // The item counts pages from zero: index 0 of 3 is shown as "1" of "3", previous is
        // disabled, and next asks for index 1.
        assertEquals("1", first.currentPage.text.toString())
        assertEquals("3", first.totalPage.text.toString())
        assertFalse(first.previousButton.isEnabled)
        first.nextButton.performClick()
        // Last page: no next page, previous asks for page 1.
        val last = (rows[2].binding as ItemPrizePagingBase).pagingControls
        // Index 2 of 3 is the last page, so next is disabled and previous asks for index 1.
        assertFalse(last.nextButton.isEnabled)
        assertTrue(last.previousButton.isEnabled)
        last.previousButton.performClick()
        // One request per click, in click order: draw 7 then draw 8, both for page 1.
        assertEquals(listOf(7L to 1, 8L to 1), ticks)
    }
}
