package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lobby.LobbyFragment
import cz.garrimex.loterie.lobby.melledor.LobbyMelleDorFragment
import cz.garrimex.loterie.lobby.news.LorbeVexDialogFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ticketui.flow.TicketFlow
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
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The lobby of the quick lotteries, opened by its link: a five-minute lottery's tile opens the lottery's sheet (the
 * lobby dimmed above its card, whose texts show under the lottery's picture), whose favourite-numbers button leads a logged-in player to the lottery's favourite bets
 * and whose bet button starts the betting flow on the board; a one-minute game's tile opens the game's own screen; the
 * news story opens the news sheet, whose button follows the news' link.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyLotteryJobTest {
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    /**
     * Presses the control that shows the word (buttons show it in capitals) on the fragment's screen, once it shows: the control that holds the word,
     * else the one above it (a story's name stands under its picture).
     */
    private fun Fragment.press(word: String) {
        val root = await { view?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.takeIf { r -> r.all().any { it.text().equals(word, true) } } }
        val label = root.all().first { it.text().equals(word, true) }
        val control = generateSequence(label) { it.parent }.firstOrNull { it.clickable() }
            ?: root.all().filter { it.clickable() && label.boundsInRoot.center.x in it.boundsInRoot.left..it.boundsInRoot.right }
                .minBy { kotlin.math.abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) }
        control.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun openLobby(): Triple<MainActivity, NavController, () -> Fragment?> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        nav.navigate(Uri.parse("exampleapp://lobby/"))
        await { nav.currentDestination?.id?.takeIf { it == R.id.lobbyDestination } }
        return Triple(main, nav, { host.childFragmentManager.fragments.lastOrNull() })
    }

    /** On the 411dp screen, where the sheet's card leaves the lobby in sight above it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aLotteryTileLeadsToItsFavouritesAndToItsBoard() {
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno", high = 80, selections = 10))
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "heslo"
        login.submitOtp()
        await { login.resultEvent.value }
        val (main, nav, current) = openLobby()

        val favourites = main.getString(R.string.lobby_lottery_action_favorite_numbers)
        current()!!.press("Rychlá 6")
        await { current() as? LobbyMelleDorFragment }.cardShowsItsTexts("Rychlá 6", favourites)
        nav.popBackStack(R.id.lobbyDestination, false)
        await { current() as? LobbyFragment }.press("Keno")
        val sheet = await { current() as? LobbyMelleDorFragment }
        sheet.cardShowsItsTexts("Keno", favourites)
        // Above the sheet's card the lobby shows, dimmed: the sheet's window draws nothing there (it drew a white block).
        assertEquals(0, android.graphics.Color.alpha(aboveSheet(sheet.requireDialog())))
        sheet.press(favourites)
        await { nav.currentDestination?.id?.takeIf { it == R.id.myFavouriteBetsDestination } }
        assertEquals(LotteryTag.KENO, nav.currentBackStackEntry!!.arguments!!.getSerializable("lotteryTag"))

        nav.popBackStack(R.id.lobbyDestination, false)
        await { current() as? LobbyFragment }.press("Keno")
        await { current() as? LobbyMelleDorFragment }.press(main.getString(R.string.lobby_lottery_action_bet_online))
        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
        val flow = nav.currentBackStackEntry!!.arguments!!.getParcelable<TicketFlow>("ticketFlow")!!
        assertEquals(LotteryTag.KENO, flow.lotteryTag)
    }

    /**
     * Once the sheet shows [button], its card shows the lottery's [name], jackpot and countdown through the lottery's
     * picture, which lies on top of the card (a solid band as tall as the card hid them): in the upper and the lower
     * half of each text the letters stand out from what lies behind them.
     */
    private fun LobbyMelleDorFragment.cardShowsItsTexts(name: String, button: String) {
        val root = await { view?.composeRoot()?.takeIf { r -> r.semanticsOwner.unmergedRootSemanticsNode.all().any { it.text().equals(button, true) } } }
        val card = root.semanticsOwner.unmergedRootSemanticsNode.all().last { c -> c.clickable() && c.all().any { it.text() == name } }
        val texts = card.all().filter { it.text().isNotEmpty() }
        assertEquals(texts.joinToString { it.text() }, 3, texts.size)
        val picture = Bitmap.createBitmap(root.view.width, root.view.height, Bitmap.Config.ARGB_8888).also { root.view.draw(Canvas(it)) }
        for (text in texts) {
            val box = text.boundsInRoot
            for (half in listOf(box.top..box.center.y, box.center.y..box.bottom)) {
                val lights = (box.left.toInt() until box.right.toInt()).flatMap { x ->
                    (half.start.toInt() until half.endInclusive.toInt()).map { y -> android.graphics.Color.luminance(picture.getPixel(x, y)) }
                }
                assertTrue("${text.text()}: ${lights.min()}..${lights.max()}", (lights.max() + 0.05) / (lights.min() + 0.05) > 3)
            }
        }
    }

    private fun SemanticsNode.layout() =
        mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

    @Test
    fun aOneMinuteGamesTileOpensItsOwnScreen() {
        // In a minute's first seconds, just after the games' draw, a tile reads "Losuje se" instead of its countdown.
        while (java.time.Instant.now().epochSecond % 60 !in 5..45) Thread.sleep(500)
        val (_, nav, current) = openLobby()

        // On the small screen's 88dp tiles each game's name stands whole on one line (it broke as 'WeltaT|or',
        // 'BraraR|ex'), and each countdown fits its tile, so that it is drawn.
        val nodes = await { current()!!.view?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()?.takeIf { all -> all.any { it.text() == "BraraRex" } } }
        for (name in listOf("WeltaTor", "BraraRex")) {
            val text = nodes.first { it.text() == name }
            assertTrue(text.boundsInRoot.height > 0f)
            assertEquals(name, 1, text.layout().lineCount)
            val tile = nodes.last { tile -> tile.clickable() && tile.all().any { it.id == text.id } }
            val countdown = tile.all().first { Regex("\\d+:\\d\\d").matches(it.text()) }
            assertTrue(countdown.text(), !countdown.layout().didOverflowWidth)
        }
        current()!!.press("WeltaTor")
        await { nav.currentDestination?.id?.takeIf { it == R.id.lotteryResultsDestination } }
    }

    @Test
    fun theNewsStoryOpensTheNewsSheetWhoseButtonFollowsItsLink() {
        server.setLobbyNews("Nová hra", "Zkuste <b>Keno</b>.", "Hrát", "exampleapp://home/")
        val (_, nav, current) = openLobby()

        current()!!.press("Novinky")
        val sheet = await { current() as? LorbeVexDialogFragment }
        sheet.press("Hrát")
        await { nav.currentDestination?.id?.takeIf { it == R.id.home } }
    }
}
