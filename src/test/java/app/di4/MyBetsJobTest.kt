package app.di4

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppModule
import app.betting.adapter.JalveDorAdapter
import app.betting.error.IgtErrorMapper
import app.bets2.EvtaVioRepository
import app.bets2.MyBetMapper
import app.bets2.EvtaVioViewModel
import app.board.items.BetIdItem
import app.evtavio.EvtaVioDetailViewModel
import app.obrevex.ObreVexTracker
import app.obrevex.SyndicateMapper
import app.rules.TestRulesServer
import app.ticket.model.RoundState
import app.login2.LoginViewModel
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import cz.garrimex.loterie.selbelor.myfavourite.list.MyFavouriteBetsListFragment
import cz.garrimex.loterie.selbelor.evtavio.addfavourite.AddFavouriteDialogFragment
import cz.garrimex.loterie.selbelor.flow.favouritedetail.MyFavouriteBrileRoFragment
import cz.garrimex.loterie.selbelor.myfavourite.confirmation.DeleteConfirmationDialogFragment
import cz.garrimex.loterie.selbelor.evtavio.confirmation.CancelConfirmationDialogFragment
import app.bets2.EvtaVioAdapter
import list.item.BetItem
import bet.badge.BetBadgeCancelled
import com.google.android.material.card.MaterialCardView
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListDirections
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
import stubserver.StubServer
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** My bets: the list of placed bets from the stand-in server, one bet opened in the bet detail. */
@RunWith(RobolectricTestRunner::class)
class MyBetsJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        // The open bet's draw, in three days, is the draw-info server's coming Sportka draw; the finished bet's was a week ago.
        val draw = LocalDate.now().plusDays(3).atTime(20, 0)
        server.addFutureDraw("sportka", 100, "${draw}:00")
        server.addWager("7001", "Sportka", "OPEN", 40, 100, millis(draw), listOf("1", "2", "3", "4", "5", "6"))
        server.addWager("7002", "Sportka", "FINISHED_NO_WIN", 20, 90, millis(draw.minusDays(10)), listOf("7", "8", "9", "10", "11", "12"))
    }

    @After
    fun stop() = server.stop()

    private fun millis(time: LocalDateTime) = time.atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli()

    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /** The detail's view model as the bet detail's destination gets it, with the list's arguments for the bet. */
    private fun detail(id: String): EvtaVioDetailViewModel {
        val args = EvtaVioListDirections.toMyBrileRo(id).arguments
        val handle = SavedStateHandle(args.keySet().associateWith { args.getString(it) })
        return (ViewModelComponentImpl(app, handle, null).hiltViewModelMap[EvtaVioDetailViewModel::class.java]!!.get()
            as EvtaVioDetailViewModel).apply {
            resultItems.observeForever {}
            noRefresh.observeForever {}
            uiState.state.observeForever {}
            // What the detail's layout observes (ScreenDetailBinding): the buttons' visibility, which keeps the bet's ticket current.
            listOf(unpaidBetsItems, payableBetsItems, ticketGroupOneItems, activeBetsItems, editableFlag).forEach { it.observeForever {} }
            errorState.observeForever {}
        }
    }

    /** The detail's rows once loaded; a load that failed fails the test with its cause. */
    private fun loaded(vm: EvtaVioDetailViewModel) = await {
        vm.errorState.value?.let { throw AssertionError("the bet detail failed to load", it) }
        vm.resultItems.value?.takeIf { it.isNotEmpty() }
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The open bets' list holds the server's open bet; opened, the detail shows its id row through the detail's adapter. */
    @Test
    fun anOpenBetOfTheListOpensInTheDetail() {
        val resolver = AppModule.instance.provideSyndicateTemplateAdapter(app.syndicateRepository(),
            ObreVexTracker(SyndicateMapper(), app.syndicateRepository()))
        val list = EvtaVioRepository(app.betsApi(), MyBetMapper(resolver, AppModule.instance.provideCutoffDate()), IgtErrorMapper())
        val open = runBlocking { list.fetchBets(1, 10, emptySet(), RoundState.OPEN) }.items
        assertEquals(listOf("7001"), open.map { it.id })

        val vm = detail(open.single().id)
        vm.refreshIfNeeded()
        val items = loaded(vm)
        assertEquals(7001L, items.filterIsInstance<BetIdItem>().single().betId)

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
        val rows = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = JalveDorAdapter()
        rows.adapter = adapter
        adapter.submitList(items)
        await { adapter.itemCount.takeIf { it == items.size } }
        val texts = (0 until items.size).flatMap { position ->
            val holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.texts()
        }
        assertTrue(texts.toString(), texts.any { "7001" in it })
    }

    /** The opened bet saved to the favourites under the name the player gave it. */
    @Test
    fun anOpenedBetIsSavedToTheFavourites() {
        val vm = detail("7001")
        vm.nameUpdated.observeForever {}
        vm.refreshIfNeeded()
        loaded(vm)
        // The favourite's request carries the rules of the bet's lottery and of its add-on (Šance).
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance"))
        vm.updateError.observeForever {}
        vm.updateTicketName("Moje sazka")
        await {
            vm.updateError.value?.let { throw AssertionError("the favourite was not saved") }
            vm.nameUpdated.value?.getContentIfNotHandled()
        }
        assertEquals(listOf("Moje sazka"), server.favouriteNames())
    }

    /** A bet the server no longer knows leaves the detail without the error screen; a failing server shows it. */
    @Test
    fun anUnknownBetLeavesTheDetailAndAFailingServerShowsTheError() {
        val unknown = detail("7999")
        unknown.refreshIfNeeded()
        await { unknown.noRefresh.value?.getContentIfNotHandled() }
        assertEquals(null, unknown.errorState.value)

        server.failWith(500)
        val failing = detail("7001")
        failing.refreshIfNeeded()
        assertTrue(await { failing.errorState.value } is Throwable)
        assertEquals(null, failing.resultItems.value)
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** The player logs in as the login screen does it: "My bets" shows its tabs to a logged-in player. */
    private fun login() {
        server.addPlayer("eva@posta.cz", "secret", "p-8", "Eva", "Nova", 480.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }
    }

    /** From the bottom bar's "My bets": her open bet, scrolled into view and tapped, opens in its detail. */
    private fun openBetDetail(main: MainActivity, host: NavHostFragment): MyBrileRoFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val list = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }
        // The open section: its header, then her open bet.
        val rows = list.all().filterIsInstance<RecyclerView>().first()
        // The empty state's button to add a lottery (EvtaVioViewModel.onAddTicketClicked) says what it does, and its
        // group hides it beside her loaded bets.
        val add = list.findViewById<Button>(R.id.myBetsAddLottery)!!
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.melbeto_add_lottery), add.text.toString())
        await { rows.adapter?.itemCount?.takeIf { it > 1 } }
        await { add.takeIf { !it.isShown } }
        rows.scrollToPosition(1)
        val row = await { rows.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Sportka", row.texts().first())
        row.performClick()
        return await { host.childFragmentManager.fragments.lastOrNull() as? MyBrileRoFragment }
    }

    /** The bottom bar's "My bets": the logged-in player's bets listed under the tabs, and a bet opened in its detail. */
    @Test
    fun theBottomBarsMyBetsListsTheBetsAndABetOpensItsDetail() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val detail = openBetDetail(main, host)
        assertEquals(R.id.my_bet_detail_fragment, host.navController.currentDestination!!.id)
        assertEquals("7001", detail.requireArguments().getString("id"))
        // The detail's rows, scrolled to the bet's id row.
        val detailRows = await { detail.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        val idRow = await { (detailRows.adapter as JalveDorAdapter).currentList.indexOfFirst { it is BetIdItem }.takeIf { it >= 0 } }
        detailRows.scrollToPosition(idRow)
        assertTrue(await { detailRows.findViewHolderForAdapterPosition(idRow)?.itemView }.texts().any { "7001" in it })
    }

    /**
     * Her open bet's "Zrušit sázku" asks first ("Zrušit sázku?"): its "Ponechat" keeps the bet, its "Zrušit sázku"
     * cancels it at the server (the dialog showed two bare buttons, the biometric prompt's, "Zrušit" keeping the bet) and
     * gives its price back; her finished bet's cancel is refused (the stand-in cancelled any bet and gave nothing back).
     */
    @Test
    fun anOpenBetIsCancelledFromItsDetailOnceConfirmed() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val detail = openBetDetail(main, host)
        fun confirmation(of: MyBrileRoFragment = detail): View {
            await { of.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Zrušit sázku" && it.isShown } }.performClick()
            val dialog = await { host.childFragmentManager.fragments.filterIsInstance<CancelConfirmationDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
            return dialog.window!!.decorView.also { assertTrue(it.texts().toString(), "Zrušit sázku?" in it.texts()) }
        }
        confirmation().all().filterIsInstance<Button>().single { it.text == "Ponechat" }.performClick()
        await { host.childFragmentManager.fragments.none { it is CancelConfirmationDialogFragment }.takeIf { it } }
        assertEquals("OPEN", server.wagerStatus("7001"))
        confirmation().all().filterIsInstance<Button>().single { it.text == "Zrušit sázku" }.performClick()
        await { server.wagerStatus("7001").takeIf { it == "CANCELLED" } }
        // Back in her bets, the bet's row says in its date's place that it was cancelled (its badge was an empty 0 px text).
        val rows = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }.all().filterIsInstance<RecyclerView>().first()
        val adapter = rows.adapter as EvtaVioAdapter
        val position = await { adapter.currentList.indexOfFirst { it is BetItem && it.id == "7001" && BetBadgeCancelled in it.badges }.takeIf { it >= 0 } }
        rows.scrollToPosition(position)
        val badge = await { rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.singleTextCardText) }
        assertEquals("Sázka byla zrušena.", badge.text.toString())
        assertTrue(badge.isShown && badge.height > 0 && badge.layout.getEllipsisCount(0) == 0)
        saveScreen(main.window.decorView, "my-bets-cancelled")
        // Its price (40 Kč) is back in her balance, which the toolbar shows.
        val balance = main.toolbarItem(R.id.balanceItem).requireViewById<TextView>(R.id.itemValue)
        await { balance.text.toString().replace('\u00a0', ' ').takeIf { it == "520,5 Kč" } }
        // Her finished bet's cancel, its draw over, is refused: the detail says so and the bet and her balance stay.
        val finished = await { adapter.currentList.indexOfFirst { it is BetItem && it.id == "7002" }.takeIf { it >= 0 } }
        rows.scrollToPosition(finished)
        await { rows.findViewHolderForAdapterPosition(finished)?.itemView }.performClick()
        val refused = await { (host.childFragmentManager.fragments.lastOrNull() as? MyBrileRoFragment)?.takeIf { it != detail } }
        confirmation(refused).all().filterIsInstance<Button>().single { it.text == "Zrušit sázku" }.performClick()
        await { main.window.decorView.all().filterIsInstance<TextView>().firstOrNull { it.text == "Čas na zrušení této sázky uplynul." && it.isShown } }
        assertEquals(listOf("FINISHED_NO_WIN", 520.5), listOf(server.wagerStatus("7002"), server.balanceOf("eva@posta.cz")))
        saveScreen(main.window.decorView, "my-bets-cancel-refused")
    }

    /**
     * Her open bet saved to the favourites from its detail under the name she typed: the favourites' tab lists it; the
     * favourite opened from the tab shows in its own detail, and deleted there, once confirmed, is gone at the server.
     */
    @Test
    fun aBetSavedToTheFavouritesFromItsDetailShowsInTheFavouritesTabAndIsDeletedFromItsDetail() {
        // The favourite's request carries the rules of the bet's lottery and of its add-on (Šance).
        server.setDrawGameRules("Sance", TestRulesServer.rules("Sance"))
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val detail = openBetDetail(main, host)
        await { detail.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Uložit do oblíbených" && it.isShown } }.performClick()
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<AddFavouriteDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        // Its "Uložit" waits for a name (it closed the dialog and saved nothing).
        assertFalse(dialog.findViewById<Button>(R.id.confirmButton)!!.isEnabled)
        dialog.findViewById<EditText>(R.id.nameInput)!!.setText("Moje sazka")
        await { dialog.findViewById<Button>(R.id.confirmButton)!!.takeIf { it.isEnabled } }.performClick()
        await { server.favouriteNames().takeIf { it == listOf("Moje sazka") } }

        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressedDispatcher.onBackPressed()
        val tabs = await { host.childFragmentManager.fragments.firstOrNull()?.view?.all()?.filterIsInstance<TabLayout>()?.firstOrNull()?.takeIf { it.tabCount == 4 } }
        tabs.getTabAt(2)!!.view.performClick()
        val list = await {
            host.childFragmentManager.fragments.first().childFragmentManager.fragments
                .filterIsInstance<MyFavouriteBetsListFragment>().firstOrNull()?.view
        }
        val favourites = list.all().filterIsInstance<RecyclerView>().first()
        val row = await { (0 until favourites.childCount).map { favourites.getChildAt(it) }.firstOrNull { row -> row.texts().any { "Moje sazka" in it } } }
        // Her favourite's card spans the tab's width.
        assertEquals(list.width, row.width)
        // Beside her favourites the empty state's text stays hidden (its group follows the list's state).
        await { list.findViewById<View>(R.id.title)?.takeIf { !it.isShown } }
        row.performClick()
        val favourite = await { host.childFragmentManager.fragments.lastOrNull() as? MyFavouriteBrileRoFragment }
        // Its rows drawn with their words (her favourite's name, the price), under the title of the group it is filed in.
        val rows = await { favourite.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        await { rows.texts().takeIf { "Sportka: Moje sazka" in it && "Cena sázky" in it } }
        assertEquals("My group", main.supportActionBar!!.title)
        await { favourite.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Smazat" && it.isShown } }.performClick()
        val confirmation = await {
            host.childFragmentManager.fragments.filterIsInstance<DeleteConfirmationDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing }
        }
        confirmation.findViewById<Button>(R.id.confirmButton)!!.performClick()
        await { server.heldFavouriteNames().takeIf { it.isEmpty() } }
    }

    /**
     * A name of spaces only, given to her bet in the favourites' dialog, saves nothing and leaves the detail free: no
     * progress stays over it (the busy overlay was set and never cleared).
     */
    @Test
    fun aBlankFavouriteNameSavesNothingAndLeavesTheDetailFree() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val detail = openBetDetail(main, host)
        await { detail.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == "Uložit do oblíbených" && it.isShown } }.performClick()
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<AddFavouriteDialogFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.nameInput)!!.setText("   ")
        await { dialog.findViewById<Button>(R.id.confirmButton)!!.takeIf { it.isEnabled } }.performClick()
        await { host.childFragmentManager.fragments.none { it is AddFavouriteDialogFragment }.takeIf { it } }
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(detail.requireView().all().filterIsInstance<ProgressBar>().any { it.isShown })
            Thread.sleep(50)
        }
        assertEquals(emptyList<String>(), server.favouriteNames())
    }

    /**
     * A bet she cancelled is listed among her finished bets in my bets, greyed; its button's word ("Vsadit znovu") stands
     * on the button's one plain shape, which sets it off.
     */
    @Test
    fun aCancelledBetIsListedGreyedInMyBets() {
        server.addWager("7003", "Sportka", "CANCELLED", 20, 100, millis(LocalDate.now().plusDays(3).atTime(20, 0)), listOf("1", "2", "3", "4", "5", "6"))
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        val list = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }
        val rows = list.all().filterIsInstance<RecyclerView>().first()
        val adapter = rows.adapter as EvtaVioAdapter
        val position = await { adapter.currentList.indexOfFirst { it is BetItem && it.id == "7003" }.takeIf { it >= 0 } }
        rows.scrollToPosition(position)
        val row = await { rows.findViewHolderForAdapterPosition(position)?.itemView }
        val card = main.getColor(R.color.my_bet_cancelled_background)
        assertEquals(card, row.findViewById<MaterialCardView>(R.id.card)!!.cardBackgroundColor.defaultColor)
        val button = row.findViewById<Button>(R.id.button)!!
        assertEquals("VSADIT ZNOVU", button.layout.text.toString())
        // Beside the word's start and end, the shape's one colour, not the card's (a stretched shape in the theme's
        // colour crossed the word).
        val inset = (4 * main.resources.displayMetrics.density).toInt()
        val around = listOf(button.layout.getLineLeft(0).toInt() - inset, button.layout.getLineRight(0).toInt() + inset)
            .map { pixelBeside(button, row, button.totalPaddingLeft + it) }.toSet()
        assertEquals(1, around.size)
        assertTrue(around.single() != card && contrast(button, around.single()) >= 3.0)
    }
}
