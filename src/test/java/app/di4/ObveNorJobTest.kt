package app.di4

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.Navigation
import app.lifecycle.events.JavascriptBridge
import app.login2.LoginViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.obvenor.dialog.ObveNorDialog
import cz.garrimex.loterie.obvenor.ui.ObveNorFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.draw.tile.ObveNorItem
import app.draw.tile.TileItem
import app.rules.TestRulesServer
import app.home.binding.HeaderScreenBinding
import app.homepage.ui.HomepageAdapter
import app.obvenor.ButtonLabelResources
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.rychlekacky.RychleKackyFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import goldenwheelbindings.ObveNorBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * ObveNor (the golden wheel) on the home screen: its tile shows the player's coins that the stand-in server gives, and a
 * change of points that the server's realtime hub sends over the SignalR connection (opened at the login) reaches the tile,
 * whose button opens the wheel's page; with ten coins the golden wheel dialog comes over the game the player opens next
 * (not over its redirection), and its spin opens the wheel's page for the player.
 */
@RunWith(RobolectricTestRunner::class)
class ObveNorJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani", "navic")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 480.5)
        // Not a restricted player, whose login would lead her to the restricted player's screen first.
        server.setPlayerRestricted(false)
        server.addHomepageItem("zlate-kolo", "1x1", server.url() + "/img/wheel.png", "garrimex://zlate-kolo")
        server.setGoldenWheel("p-9", 4, false)
    }

    @After
    fun stop() = server.stop()

    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun <T : Any> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.nodes(): List<SemanticsNode> = listOf(this) + children.flatMap { it.nodes() }

    /** The golden wheel dialog's control that holds a node [which] picks, once the dialog shows and stays. */
    private fun dialogButton(host: Fragment, which: (SemanticsNode) -> Boolean) = await {
        host.childFragmentManager.fragments.filterIsInstance<ObveNorDialog>().singleOrNull()?.view?.composeRoot()?.semanticsOwner
            ?.unmergedRootSemanticsNode?.nodes()?.firstOrNull { node -> node.config.contains(SemanticsActions.OnClick) && node.nodes().any(which) }
    }.config[SemanticsActions.OnClick]

    /** The player logs in (her hub connection opens), then MainActivity opens from the splash. */
    private fun openAsThePlayer(): MainActivity {
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "heslo"
        login.submitOtp()
        await { login.resultEvent.value }
        await { server.hubConnected("p-9").takeIf { it } }

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun theHomeTileShowsThePlayersCoinsAndTheHubsChangeOfPoints() {
        val main = openAsThePlayer()
        val texts = { main.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() } }

        await { texts().takeIf { main.getString(R.string.obve_nor_coins_format, "4") in it } }
        server.setGoldenWheel("p-9", 12, false)
        await { texts().takeIf { main.getString(R.string.obve_nor_coins_format, "12") in it } }

        // The tile's button, by the tile's link, opens the wheel's page.
        val list = main.window.decorView.all().filterIsInstance<RecyclerView>().first { it.adapter is HomepageAdapter }
        val tile = list.findViewHolderForAdapterPosition((list.adapter as HomepageAdapter).currentList.indexOfFirst { it is ObveNorItem })!!
        DataBindingUtil.getBinding<HeaderScreenBinding>(tile.itemView)!!.actionButton.performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        await { host.childFragmentManager.primaryNavigationFragment as? ObveNorFragment }
    }

    /** Without a bonus wheel the tile's status stands out from the tile's own colour. */
    @Test
    fun theTileWithoutABonusWheelShowsItsStatusApartFromItsBackground() {
        val main = openAsThePlayer()
        val texts = { main.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() } }
        await { texts().takeIf { main.getString(R.string.obve_nor_coins_format, "4") in it } }

        val list = main.window.decorView.all().filterIsInstance<RecyclerView>().first { it.adapter is HomepageAdapter }
        val tile = list.findViewHolderForAdapterPosition((list.adapter as HomepageAdapter).currentList.indexOfFirst { it is ObveNorItem })!!
        val binding = DataBindingUtil.getBinding<HeaderScreenBinding>(tile.itemView)!!
        assertNotEquals((binding.rootLayout.background as ColorDrawable).color, binding.titleText.currentTextColor)
    }

    /**
     * With ten coins the player taps Šťastné datum's home tile: the dialog waits out the tile's redirection and comes over
     * the lottery detail (seen dimmed above the dialog's card), which, once the dialog is closed, shows the lottery as
     * home's configuration gives it.
     */
    @Test
    fun theDialogOverATilesGameLeavesTheGameOnceClosed() {
        server.addHomepageItem("stastnedatum", "1x1", server.url() + "/img/datum.png", "garrimex://lotteries/stastne-datum", "Šťastné datum", "Vsaďte na své datum")
        server.setDrawGameRules("Stastnedatum", TestRulesServer.rules("Stastnedatum", high = 31, selections = 3))
        server.addWincheckDraw("Stastnedatum", 310, "${java.time.LocalDate.now().minusDays(1)}T18:00:00", listOf(24, 12, 26))
        server.setGoldenWheel("p-9", 10, false)
        val main = openAsThePlayer()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        await { app.homeViewModel().pendingEntries.firstOrNull { it is app.gaming.alerts.ChoiceEntry } }
        val list = await { main.window.decorView.all().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is HomepageAdapter } }
        await { list.findViewHolderForAdapterPosition((list.adapter as HomepageAdapter).currentList.indexOfFirst { it is TileItem }) }.itemView.performClick()

        val close = main.getString(ButtonLabelResources.closeContentDescription)
        val closeButton = dialogButton(host) { close in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        val detail = host.childFragmentManager.fragments.filterIsInstance<MelleDorFragment>().single()
        val dialog = host.childFragmentManager.fragments.filterIsInstance<ObveNorDialog>().single().requireDialog()
        save(dialog.window!!, "obvenor-dialog")
        // Above the dialog's card the game shows, dimmed: the sheet's window draws nothing there (it drew a white block).
        assertEquals(0, android.graphics.Color.alpha(aboveSheet(dialog)))
        closeButton.action!!()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        await { nav.currentDestination?.id?.takeIf { it == R.id.lottery_detail_fragment && host.childFragmentManager.fragments.none { f -> f is ObveNorDialog } } }
        val texts = { detail.requireView().all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        await { texts().takeIf { "Vsaďte na své datum" in it } }
        save(main.window, "obvenor-closed-detail")
        assertTrue(main.getString(R.string.errorStateScreenDefaultHeadlineText) !in texts())
    }

    private fun save(window: android.view.Window, name: String) {
        val root = window.decorView
        val bitmap = android.graphics.Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        android.view.PixelCopy.request(window, bitmap, {}, android.os.Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val dir = java.io.File("target/screens").apply { mkdirs() }
        java.io.File(dir, "$name.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theDialogsSpinOpensTheWheelsPageForThePlayerWhoseRulesLinkOpensTheRules() {
        server.setGoldenWheel("p-9", 10, false)
        val main = openAsThePlayer()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // The home's alert queue holds the golden wheel's entry and shows it on the player's next screen: she opens a
        // game, whose redirection the dialog waits out, to come over the game.
        await { app.homeViewModel().pendingEntries.firstOrNull { it is app.gaming.alerts.ChoiceEntry } }
        Navigation.findNavController(main, R.id.navHostFragment).navigate(Uri.parse("lottery://game/rychle-kacky"))
        await { host.childFragmentManager.fragments.filterIsInstance<RychleKackyFragment>().firstOrNull() }
        val spin = main.getString(R.string.obve_nor_dialog_spin).uppercase()
        dialogButton(host) { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == spin }.action!!()

        val screen = await { host.childFragmentManager.primaryNavigationFragment as? ObveNorFragment }
        val webView = await { screen.view?.let { DataBindingUtil.getBinding<ObveNorBinding>(it) }?.webViewObveNor?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        val page = shadowOf(webView)
        val address = Uri.parse(page.lastLoadedUrl)
        assertEquals("/zlate-kolo/odmeny", address.path)
        assertEquals("localhost:18080", address.encodedAuthority)
        assertEquals("p-9", page.lastAdditionalHttpHeaders["X-PLAYER-ID"])
        // The stand-in server stands for the web host: it gives the page for the session headers that came with it.
        val connection = URL(server.url() + address.encodedPath + "?" + address.encodedQuery).openConnection() as HttpURLConnection
        page.lastAdditionalHttpHeaders.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.bufferedReader().readText().contains("p-9"))

        // The page's rules link: the app fetches the player's rules address from the server and opens it.
        (page.getJavascriptInterface("obveNorIntegration") as JavascriptBridge).getObveNorRulesLink()
        val opened = await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals(server.url() + "/golden-wheel/rules", opened.dataString)

        // The page's bet opens the list of lotteries; back on the page, its "my account" goes back to the home.
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val bridge = page.getJavascriptInterface("obveNorIntegration") as JavascriptBridge
        bridge.showBet()
        await { nav.currentDestination?.id?.takeIf { it == R.id.lotteriesDestination } }
        nav.popBackStack()
        await { host.childFragmentManager.primaryNavigationFragment as? ObveNorFragment }
        bridge.showMyAccount()
        await { nav.currentDestination?.id?.takeIf { it == R.id.home } }
    }
}
