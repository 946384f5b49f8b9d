package app.di4

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.room.Room
import app.banners.di.BannersModule
import app.board.NormalBoard
import app.board.R6Board
import app.betting.selection.TableOfResultsInfo
import app.detail.ContentViewModel
import app.di3.AppModule
import app.draw.paging.DrawInfoConverter
import app.draw.paging.DrawItemMapper
import app.draw3.DrawStatisticsItem
import app.draw3.DrawTableOfResultsItem
import app.hilt.fragments.DefaultMelveDorFragment
import app.hilt.fragments.MelveDorViewModel
import app.drawinfo2.DrawInfoInteractor
import app.drawinfo2.LotteryTagInfoProvider
import app.lottery.banner.BannerItem
import app.lottery.guide.DrawVideo
import app.lottery.guide.HowToPlay
import app.rules.TestRulesServer
import app.selvovik.data.ExpandedSelvoVikRepository
import app.ui.binding3.ContentBinding
import banners.repository.LotteryBannersRepository
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.drawinfo.db.ExpandedWinsDb
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import drawvideo.DrawVideoLinks
import lottery.melvedor.MelveDorDefaultItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The lottery detail screen: ContentViewModel over the components' repositories and the stand-in server, bound to
 * fragment_lottery_detail through the root data-binding mapper.
 */
@RunWith(RobolectricTestRunner::class)
class LotteryDetailScreenTest {
    private lateinit var server: StubServer
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        owner.registry.currentState = Lifecycle.State.RESUMED
    }

    @After
    fun stop() = server.stop()

    /** The view model as detail-bindings.md asks the components to build it. */
    private fun viewModel(deepLink: String): ContentViewModel {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val context = app.context()
        val expandedWins = Room.inMemoryDatabaseBuilder(context, ExpandedWinsDb::class.java).build().expandedWinDao()
        val interactor = DrawInfoInteractor(
            LotteryTagInfoProvider(), app.drawInfoRepository(), DrawInfoConverter(DrawItemMapper()),
            ExpandedSelvoVikRepository(expandedWins, app.dispatcherSet()), app.remoteConfigRepository(), app.rulesRepository(),
        )
        val banners = LotteryBannersRepository(
            BannersModule.provideBannersApi(BannersModule.provideRetrofit(app.apiGatewayConfiguration(), app.okHttpClient(), BannersModule.provideMoshi())),
            BannersModule.provideBannersDao(BannersModule.provideBannersDatabase(context)),
        )
        return ContentViewModel(interactor, banners, app.userSyncRepository(), DrawVideoLinks(AppModule.instance.provideLabels(context)),
            SavedStateHandle(mapOf("lotteryDeepLink" to deepLink)))
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    /** Sportka's detail: its sections, its banner from the server, and the bet buttons its options allow. */
    @Test
    fun sportkaDetailShowsItsBetOptions() {
        server.addLotteryBanner("sportka", "https://img.test/sportka.png", "exampleapp://game/sportka", true)
        val vm = viewModel("sportka")
        val binding = DataBindingUtil.inflate<ContentBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_lottery_detail, null, false,
        )
        binding.lifecycleOwner = owner
        binding.setVariable(app.res2.BR.viewModel, vm)
        idleUntil { vm.navigator.value != null && vm.drawList.value != null }
        binding.executePendingBindings()

        assertEquals(listOf(DrawVideo(LotteryTag.SPORTKA), HowToPlay(LotteryTag.SPORTKA)), vm.controlsData.value)
        assertEquals("exampleapp://game/sportka", (vm.drawList.value!!.single() as BannerItem.RemoteBanner).deeplink)
        // Online, system and syndicate bets, the quick bet; no favourite-ticket bet, no "not online" button.
        val shown = listOf(binding.buttonOne, binding.buttonTwo, binding.buttonThree, binding.buttonFour, binding.buttonFive,
            binding.fragmentTwo, binding.dividerOne, binding.dividerTwo).map { it.visibility == View.VISIBLE }
        assertEquals(listOf(false, true, true, true, false, true, false, true), shown)

        // The bet button says what it does.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.words_place_bet), binding.buttonTwo.text.toString())
        binding.buttonTwo.performClick()
        val ticket = vm.ticketFlowEvent.value!!.getContentIfNotHandled()!!
        assertEquals(LotteryTag.SPORTKA, ticket.flow.lotteryTag)
        assertEquals(NormalBoard, ticket.flow.boardType)
        assertEquals("mainProductPage", ticket.trackableBettingFlow)
        binding.buttonThree.performClick()
        assertNotNull(vm.refreshEvent.value)
    }

    /**
     * Each lottery starts its bet its own way; an unknown key asks the screen to close; a draw row opens its table of
     * results only when the draw has one (else the "unavailable" event that LotteryNavigator shows).
     */
    @Test
    fun actionsFollowTheLotteryAndTheRow() {
        val kasicka = viewModel("kasicka")
        kasicka.startTicketFlow()
        assertEquals(4, kasicka.payloadEvent.value!!.getContentIfNotHandled()!!.boardTypes.size)
        val rychla6 = viewModel("rychla6")
        rychla6.startTicketFlow()
        assertEquals(R6Board::class, rychla6.ticketFlowEvent.value!!.getContentIfNotHandled()!!.flow.boardType::class)
        assertNotNull(viewModel("no-such-lottery").unknownLotteryEvent.value)

        rychla6.handleDrawItem(DrawTableOfResultsItem(LotteryTag.RYCHLA_6, 41L, true))
        assertEquals(TableOfResultsInfo(41L, LotteryTag.RYCHLA_6), rychla6.lotteryEvents.value!!.getContentIfNotHandled())
        rychla6.handleDrawItem(DrawTableOfResultsItem(LotteryTag.RYCHLA_6, 42L, false))
        assertNotNull(rychla6.unitEvents.value)
        assertNull(rychla6.lotteryEvents.value!!.getContentIfNotHandled())
    }

    /**
     * From the lottery link (past the start and the licence gate, as the app runs): Sportka's detail opens, adds its
     * quick-bet panel, and the panel loads Sportka's quick bets from the server.
     */
    @Test
    fun lotteryLinkOpensTheDetailWithItsQuickBets() {
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "1 slosovani")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)

        nav.navigate(Uri.parse("lottery://game/sportka"))
        idleUntil { nav.currentDestination?.id == R.id.lottery_detail_fragment }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val detail = host.childFragmentManager.primaryNavigationFragment as MelleDorFragment
        idleUntil { detail.childFragmentManager.findFragmentById(R.id.fragment_lottery_content) != null }
        val quickBets = detail.childFragmentManager.findFragmentById(R.id.fragment_lottery_content) as DefaultMelveDorFragment
        assertEquals(LotteryTag.SPORTKA, quickBets.lotteryTag)
        val items = ViewModelProvider(quickBets)[MelveDorViewModel::class.java].melveDorItems
        idleUntil { items.value != null }
        assertEquals(listOf("Sportka 3 sloupce"), items.value!!.map { (it as MelveDorDefaultItem).header })

        // The draws' statistics row opens the lottery's statistics.
        ViewModelProvider(detail)[ContentViewModel::class.java].handleDrawItem(DrawStatisticsItem(LotteryTag.SPORTKA, 1L))
        idleUntil { nav.currentDestination?.id == R.id.statisticsDestination }
        val statistics = host.childFragmentManager.primaryNavigationFragment!!
        assertEquals(LotteryTag.SPORTKA, ViewModelProvider(statistics)[app.statistics2.StatisticsViewModel::class.java].lotteryTag)
    }

    /**
     * Sportka's detail as a new user opens it: the lottery's picture stands behind the header's jackpot and countdown
     * and under the clear toolbar, whose title reads on it and, scrolled, on the toolbar's lottery colour;
     * a few swipes down bring the last draw's rows (each draw's numbers with its additional one, Šance's digits), each
     * shorter than the screen and on the lottery's picture, and then the draw record and how to play; the record opens Sportka's draw video page,
     * how to play Sportka's rules, whose last row, "Herní plány", opens the game plans page in the web screen.
     */
    @Test
    fun swipingDownReachesTheResultsTheDrawRecordAndHowToPlay() {
        val day = java.time.LocalDate.now().minusDays(2)
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        server.addWincheckDraw("Sportka", 690, "${day}T20:00:00", listOf(3, 11, 19, 27, 35, 43, 8), listOf(5, 13, 21, 29, 37, 45, 9))
        server.addWincheckDraw("Sance", 690, "${day}T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        server.addFutureDraw("sportka", 700, "${day.plusDays(4)}T20:00:00")
        server.setJackpot("sportka", 31500000.0)
        server.addHomepageItem("sportka", "1x1", server.url() + "/img/sportka.png", "garrimex://lotteries/sportka")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("garrimex://lotteries/sportka"))
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        var detail: MelleDorFragment? = null
        idleUntil { detail = host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment; detail?.view != null }
        val binding = DataBindingUtil.getBinding<ContentBinding>(detail!!.requireView())!!
        fun View.rect() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        fun View.texts(): List<String> = (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }
            ?: listOfNotNull((this as? TextView)?.text?.toString())

        idleUntil { binding.footerText.text.isNotEmpty() && binding.subtitleText.text.isNotEmpty() }
        listOf(binding.footerText, binding.subtitleText).forEach { assertTrue(binding.topCropImage.rect().contains(it.rect())) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val title = (0 until main.toolbar.childCount).map { main.toolbar.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == "Sportka" }
        assertTrue(binding.topCropImage.rect().contains(title.rect()))
        val titleReads = { assertTrue(contrast(title, pixelBeside(title, main.window.decorView, -4)) >= 3) }
        titleReads()

        val scroll = binding.scrollContainer
        val howToPlay = "Jak hrát Sportka"
        idleUntil { howToPlay in binding.recyclerView.texts() && "43" in binding.recyclerView.texts() }
        // Ten swipes of two thirds of the screen each, or fewer when the list's end is in view.
        repeat(10) {
            if (binding.recyclerView.rect().bottom > scroll.rect().bottom) scroll.scrollBy(0, scroll.height * 2 / 3)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val rows = (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }
        assertTrue(rows.all { it.height < scroll.height })
        assertEquals(255, main.toolbar.background.alpha)
        titleReads()
        // The draw's rows, its date and numbers included, stand on the lottery's picture as one card.
        idleUntil { rows.filterNot { it is Button }.all { it.background != null } }
        assertTrue(binding.recyclerView.texts().containsAll(listOf("1. tah", "43", "8", "2. tah", "45", "9", "Šance", "Tabulka výher", "Starší výsledky")))
        val buttons = rows.filterIsInstance<Button>().associateBy { it.text.toString() }
        assertTrue(scroll.rect().contains(buttons.getValue(howToPlay).rect()))

        buttons.getValue("Záznam slosování").performClick()
        idleUntil { nav.currentDestination?.id == R.id.webViewDestination }
        assertEquals("http://localhost:18080/zaznam-slosovani/sportka",
            webview.WebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).webArguments.url)
        nav.popBackStack()
        idleUntil { nav.currentDestination?.id == R.id.lottery_detail_fragment }
        val again = DataBindingUtil.getBinding<ContentBinding>((host.childFragmentManager.primaryNavigationFragment as MelleDorFragment).requireView())!!
        idleUntil { howToPlay in again.recyclerView.texts() }
        (0 until again.recyclerView.childCount).map { again.recyclerView.getChildAt(it) }.filterIsInstance<Button>().first { it.text == howToPlay }.performClick()
        idleUntil { nav.currentDestination?.id == R.id.howToPlayDestination }
        assertEquals(LotteryTag.SPORTKA, nav.currentBackStackEntry!!.arguments!!.getSerializable("lotteryTag"))
        // How to play's last row, "Herní plány", opens the game plans page; back returns to how to play.
        val rules = host.childFragmentManager.primaryNavigationFragment!!.requireView() as androidx.recyclerview.widget.RecyclerView
        idleUntil { (rules.adapter?.itemCount ?: 0) > 1 }
        rules.scrollToPosition(rules.adapter!!.itemCount - 1)
        idleUntil { rules.findViewHolderForAdapterPosition(rules.adapter!!.itemCount - 1) != null }
        rules.findViewHolderForAdapterPosition(rules.adapter!!.itemCount - 1)!!.itemView.performClick()
        idleUntil { nav.currentDestination?.id == R.id.webViewDestination }
        assertTrue(webview.WebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).webArguments.url.contains("/herni-plany"))
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { nav.currentDestination?.id == R.id.howToPlayDestination }
    }

    /**
     * Sportka's prize table as a new user opens it: a tap on the detail's "Tabulka výher" button opens the last draw's
     * table with its divisions from the server; "Starší výsledky" opens the older draws, whose "Tabulka výher" opens it too.
     */
    @Test
    fun theTableOfResultsButtonsOpenTheDrawsPrizes() {
        val day = java.time.LocalDate.now().minusDays(2)
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        server.addWincheckDraw("Sportka", 690, "${day}T20:00:00", listOf(6, 13, 20, 29, 34, 47, 2), listOf(1, 16, 24, 33, 40, 48, 9))
        server.addWincheckDraw("Sance", 690, "${day}T20:00:00", listOf(8, 0, 4, 7, 1, 5))
        // Each with the jackpot estimated for the next draw, which the table lists after the prizes.
        server.addDrawDivision("Sportka", 690, 1, "6", 28400000.0, 1, 31500000.0)
        server.addDrawDivision("Sportka", 690, 2, "5+1", 615000.0, 3, 700000.0)
        server.addDrawDivision("Sportka", 690, 3, "5", 21300.0, 47, 25000.0)
        server.addFutureDraw("sportka", 700, "${day.plusDays(4)}T20:00:00")
        server.setJackpot("sportka", 31500000.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("garrimex://lotteries/sportka"))
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        // A finger's tap at the middle of the button where the window shows it, the list swiped on until it shows.
        fun tap(word: String) {
            var button: Button? = null
            idleUntil {
                button = host.requireView().all().filterIsInstance<Button>().firstOrNull { it.text == word }
                host.requireView().all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, 100) }
                button != null
            }
            button!!.requestRectangleOnScreen(Rect(0, 0, button!!.width, button!!.height), true)
            shadowOf(Looper.getMainLooper()).idle()
            val at = IntArray(2).also { button!!.getLocationInWindow(it) }
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
                main.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0] + button!!.width / 2f, at[1] + button!!.height / 2f, 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun tableShowsThePrizes() {
            idleUntil { nav.currentDestination?.id == R.id.tableResultsDestination }
            // The table's words, as the user swipes through it.
            val seen = mutableSetOf<String>()
            idleUntil {
                val texts = host.requireView().all().filterIsInstance<TextView>().filter { it.isShown }
                assertTrue(texts.filterNot { it.breaksBetweenWords() }.map { it.text }.toString(), texts.all { it.breaksBetweenWords() })
                seen += texts.map { it.text.toString() }
                host.requireView().all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().forEach { it.scrollBy(0, 100) }
                seen.containsAll(listOf("28 400 000 Kč\n1×", "2. pořadí (5 + 1)", "21 300 Kč\n47×", "1. pořadí", "25 000 Kč"))
            }
        }

        tap("Tabulka výher")
        tableShowsThePrizes()
        nav.popBackStack()
        tap("Starší výsledky")
        idleUntil { nav.currentDestination?.id == R.id.olderResultsDestination }
        tap("Tabulka výher")
        tableShowsThePrizes()
    }
}
