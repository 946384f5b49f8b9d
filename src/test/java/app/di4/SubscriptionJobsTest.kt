/*
 * Runs the subscription screens under Robolectric against a StubServer holding one active and one
 * closed subscription. Each test builds its own SubscriptionService from the app's Hilt component
 * (OkHttp client, ticket repository), local test rules, the fixed draw source below and the
 * server's URL. The list view model loads rows and one row is clicked. A detail view model created
 * afterwards on the same service then reports that subscription, so openFirst must run before any
 * detail check. Asynchronous results are polled through await, and tests check LiveData values,
 * fields the server stored, or texts of bound views.
 */
package app.di4

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingViewHolder
import app.bindings.ActionButtonsBinding
import app.bindings.RecyclerBindingBase
import app.cancel.LoadingViewModel
import app.res2.BR
import app.subscriptions3.SubscriptionAdapter
import cz.garrimex.loterie.R
import subscription2.SubscriptionLayouts
import androidx.lifecycle.SavedStateHandle
import api.gateway.ApiGatewayConfiguration
import app.betting.error.IgtErrorMapper
import app.bets3.TicketDrawFilter
import app.bridge.NetworkModule as BettingNetworkModule
import app.bets3.TicketItemComposer
import app.betting.adapter.JalveDorAdapter
import app.board.items.SubscriptionNameItem
import app.cyrilia.TicketTitleFormatter
import app.draw.DrawSchedule
import app.drawinfo3.DrawInfoApi
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.math.WinningsCalculator
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.subscriptions.SubscriptionDetailViewModel
import app.subscriptions3.ActiveSubscription
import app.subscriptions3.ClosedSubscription
import app.subscriptions3.MySubscriptionHeader
import app.subscriptions3.SubscriptionsViewModel
import app.wager.convert.WagerRequestMapper
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.DrawResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.GameDrawsResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import di.TicketModule
import direction.DrawDirection
import draw2.DrawResultFactory
import java.time.LocalDate
import java.time.LocalDateTime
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
import solbevio.api.BadWordValidator
import solbevio.api.SolbevioApiModule
import stubserver.StubServer
import subscription2.SubscriptionRequestMapper
import subscription2.SubscriptionService
import subscription2.SubscriptionTicketMapper
import subscription2.SubscriptionWarningStore
import subscription3.SubscriptionNameViewModel

/** The player's subscriptions: listed from the stand-in server, one opened from the list, then cancelled or renamed. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobsTest {
    /**
     * Started anew in start and stopped in stop for each test; lateinit, so any use before start
     * throws.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 0 here, not the DEFAULT_PORT used by the other tests. Clients find the server only
        // through server.url() in config.
        server = StubServer.start(0)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        // The true/false flag splits 501 and 502 into the active and closed sections, which fixes
        // the row order that openFirst asserts.
        server.addSubscription("501", "Nedelni", "Sportka", true, 1_800_000_000_000, 60, listOf("1", "2", "3", "4", "5", "6"))
        server.addSubscription("502", "Stara", "Sportka", false, 1_700_000_000_000, 60, listOf("7", "8", "9", "10", "11", "12"))
    }

    /**
     * Runs even after a failed test, so the next test's start never meets a running server.
     */
    @After
    fun stop() = server.stop()

    /** The draw-info server: the coming Sportka draw, the subscription's closest one. */
    private val comingDraws = object : DrawInfoApi {
        // Any pattern but EXTRA gets one Sportka draw with id 100; EXTRA gets an empty list, so
        // only the regular draw is mapped.
        override suspend fun getFutureDraws(lotteries: List<LotteryTag>, count: Int?, pattern: DrawSchedule?, localeDate: LocalDate?,
            firstDrawIndex: Int?) = if (pattern == DrawSchedule.EXTRA) emptyList()
            else listOf(GameDrawsResponse(LotteryTag.SPORTKA, listOf(DrawResponse(100, LocalDateTime.of(2026, 12, 16, 20, 0), null, null, true))))
        // The remaining calls throw, so an unexpected use by DrawInfoRepository fails the test
        // instead of getting invented data.
        override suspend fun getCountDown(lotteries: List<LotteryTag>) = error("not called")
        override suspend fun getJackpots(lottery: LotteryTag?) = error("not called")
        override suspend fun getDraws(lotteries: List<LotteryTag>?, dateFrom: LocalDateTime?, drawId: Long?, firstDrawIndex: DrawSchedule?,
            pattern: List<DrawSchedule>?, numberOfDraws: Int?, direction: DrawDirection?) = error("not called")
        override suspend fun getPastDraws(lotteries: List<LotteryTag>, dateFrom: LocalDate?, dateTo: LocalDate?, numberOfDraws: Int?) =
            error("not called")
    }

    /**
     * A getter, so each use reads the application's generated component again.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    private val config get() = ApiGatewayConfiguration(server.url(), "", "key", "https://loterie.test/", emptyMap())
    /**
     * Also a getter: service() and the rename test each get their own validator, both sending
     * their checks to the same server.
     */
    private val badWords get() = BadWordValidator(SolbevioApiModule.createApiService(
        SolbevioApiModule.createRetrofit(config, app.okHttpClient(), SolbevioApiModule.createMoshi())))

    private fun service(): SubscriptionService {
        val context = app.context()
        // One rules repository feeds the calculator, the draw repository and the ticket composer,
        // so all three see the same test rules for each lottery name.
        val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, RulesModule.provideRulesDb(context))
        val calculator = WinningsCalculator(rules)
        val drawInfo = DrawInfoRepository(comingDraws, DrawMapper(DrawResultFactory()), rules, JackpotMapper())
        // The ticket module's Moshi extends the betting API's ("drawgames"), which reads board types and amounts.
        val moshi = TicketModule.provideMoshi(BettingNetworkModule.provideMoshi())
        // The tickets API shares the app's OkHttp client and the server's config with the bad-word
        // service.
        return SubscriptionService(
            TicketModule.provideTicketsApi(TicketModule.provideRetrofit(config, app.okHttpClient(), moshi)),
            SubscriptionTicketMapper(TicketItemComposer(calculator, rules, drawInfo, TicketDrawFilter(), TicketTitleFormatter(context))),
            rules, app.ticketRepository(), calculator, badWords,
            SubscriptionRequestMapper(WagerRequestMapper()), IgtErrorMapper(), SubscriptionWarningStore(context),
        )
    }

    /**
     * Each of up to 200 rounds idles the main looper so posted LiveData updates run, then reads.
     * The 50 ms sleep leaves time for network threads, so the wait is about ten seconds at most.
     * Callers use takeIf to turn a not-yet value, such as false or an empty list, into null so
     * polling goes on.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /** Opens the list's first subscription in the detail screen's view model, its state observed. */
    private fun openFirst(service: SubscriptionService): SubscriptionDetailViewModel {
        val list = SubscriptionsViewModel(service)
        list.loadSubscriptions()
        val rows = await { list.ticketsLive.value }
        // Reduces each row to its header type or subscription id; an unexpected row falls back to
        // toString so it shows in the failure message.
        assertEquals(listOf("ACTIVE", "501", "CLOSED", "502"), rows.map {
            when (it) {
                is MySubscriptionHeader -> it.type.name
                is ActiveSubscription -> it.id
                is ClosedSubscription -> it.id
                else -> it.toString()
            }
        })
        // Index 1 is subscription 501, the first row after the ACTIVE header, by the order
        // asserted just above.
        list.onItemClick(rows[1])
        // Waits for the click's event before the detail view model is created.
        await { list.subscriptionEvents.value }
        return SubscriptionDetailViewModel(service).apply {
            // These empty observers keep the LiveData active so derived values get computed;
            // unobserved, value would stay null and await would time out.
            subscriptionId.observeForever {}
            isNotClosed.observeForever {}
        }
    }

    @Test
    fun aListedSubscriptionOpensAndIsCancelled() {
        val detail = openFirst(service())
        assertEquals("501", await { detail.subscriptionId.value })
        assertEquals(true, detail.isNotClosed.value)

        detail.confirmCancel(true)

        // takeIf turns true into null, so polling lasts until the view model reports false.
        assertEquals(false, await { detail.isNotClosed.value?.takeIf { !it } })
        // The refused-cancel test expects "A" to stay when the server fails the request.
        assertEquals("C", server.subscriptionField("501", "status"))
        // The detail hears the cancel done (its snackbar, back to the list); no progress stays on.
        await { detail.successEvent.value }
        // Checked after successEvent, so the progress flag has already been cleared.
        assertEquals(false, detail.progressVisible.value)
    }

    /** A new name passes the bad-word check, shows in the detail and reaches the server when the change is saved. */
    @Test
    fun anOpenedSubscriptionIsRenamed() {
        val detail = openFirst(service())
        await { detail.subscriptionId.value }
        // The handle carries the current name under "name"; the new name is checked through the
        // same bad-word service.
        val naming = SubscriptionNameViewModel(SavedStateHandle(mapOf("name" to "Nedelni")), badWords)
        naming.nameInput.value = "Patecni"

        naming.submit()

        val result = await { naming.resultLive.value?.getContentIfNotHandled() }
        assertEquals(SubscriptionNameResult("Patecni", true), result)
        detail.renameTicket(result.name)
        // Items are observed only from here on; without an observer the await below could never
        // see a value.
        detail.items.observeForever {}
        // singleOrNull gives null for zero or several name rows, so this waits for exactly one row
        // showing the new name.
        await { detail.items.value?.filterIsInstance<SubscriptionNameItem>()?.singleOrNull()?.takeIf { it.name == "Patecni" } }
        // The new name is sent to the server through reactivateSubscription; cancelDoneEvent marks
        // that call as finished before the stored name is read.
        detail.reactivateSubscription()
        await { detail.cancelDoneEvent.value }
        assertEquals("Patecni", server.subscriptionField("501", "name"))
    }

    /** The remote cancel runs first: when the server refuses it, the stored subscription stays open. */
    @Test
    fun aRefusedCancelLeavesTheSubscriptionOpen() {
        val detail = openFirst(service())
        await { detail.subscriptionId.value }
        // Set after openFirst, so the list and detail loads succeed and only the cancel request
        // gets the 500.
        server.failWith(500)

        detail.confirmCancel(true)

        await { detail.cancelErrorEvent.value }
        assertEquals(true, detail.isNotClosed.value)
        assertEquals("A", server.subscriptionField("501", "status"))
    }

    /**
     * Collects non-empty texts depth first; a Button counts because it is a TextView, and other
     * leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The list screen's layout and rows bind through the subscriptions data-binding mapper; the cancel dialog's
     * buttons reach the view model that the dialog base hands in under BR.viewModel.
     */
    @Test
    fun theListAndCancelLayoutsBindThroughTheSubscriptionsMapper() {
        val list = SubscriptionsViewModel(service())
        list.loadSubscriptions()
        val rows = await { list.ticketsLive.value }
        // A context themed with the app theme, so layouts that use theme attributes inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App))
        val screen = DataBindingUtil.inflate<RecyclerBindingBase>(inflater, SubscriptionLayouts.mySubscriptions, null, false)
        // setVariable returns true only when the layout declares that variable.
        assertEquals(true, screen.setVariable(BR.viewModel, list))
        val adapter = SubscriptionAdapter()
        screen.recyclerView.layoutManager = LinearLayoutManager(screen.root.context)
        screen.recyclerView.adapter = adapter
        adapter.submitList(rows)
        await { adapter.itemCount.takeIf { it == 4 } }
        // Holders are created and bound by hand, so each row's texts can be read without the
        // RecyclerView laying them out.
        val texts = (0 until 4).map { position ->
            val holder = adapter.onCreateViewHolder(screen.recyclerView, adapter.getItemViewType(position)) as BindingViewHolder
            adapter.onBindViewHolder(holder, position)
            holder.itemView.texts()
        }
        // Only the first two texts of each row are compared; the closed row has just its name
        // among them.
        assertEquals(listOf(listOf("Aktivní předplatné", "Filtr"), listOf("Nedelni", "Sportka"), listOf("Ukončené předplatné", "Filtr"), listOf("Stara")),
            texts.map { it.take(2) })

        val dialog = DataBindingUtil.inflate<ActionButtonsBinding>(inflater, SubscriptionLayouts.dialog_cancel_confirmation, null, false)
        val loading = LoadingViewModel()
        dialog.setVariable(BR.viewModel, loading)
        // Applies the variable at once, so the buttons' bindings to the view model are set before
        // the click.
        dialog.executePendingBindings()
        dialog.secondaryButton.performClick()
        assertEquals(true, loading.loading.value?.getContentIfNotHandled())
    }

    /**
     * The detail's rows, composed from the server's subscription (TicketItemComposer), show through the detail
     * screen's JalveDorAdapter and the ticketui mapper's row bindings: the name row and the draw-days row.
     */
    @Test
    fun anOpenedSubscriptionShowsItsRows() {
        val detail = openFirst(service())
        detail.items.observeForever {}
        // Waits past an empty list as well as a null one.
        val items = await { detail.items.value?.takeIf { it.isNotEmpty() } }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = JalveDorAdapter()
        list.adapter = adapter
        adapter.submitList(items)
        await { adapter.itemCount.takeIf { it == items.size } }
        // All rows' texts go into one list, so the checks below test membership only, not which
        // row shows what.
        val texts = (0 until items.size).flatMap { position ->
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.texts()
        }
        assertTrue(texts.toString(), "Nedelni" in texts)
        assertTrue(texts.toString(), "Dny slosování" in texts)
    }
}
