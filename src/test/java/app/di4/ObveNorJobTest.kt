package app.di4

import android.content.Intent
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
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import goldenwheelbindings.ObveNorBinding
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
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * ObveNor (the golden wheel) on the home screen: its tile shows the player's coins that the stand-in server gives, and a
 * change of points that the server's realtime hub sends over the SignalR connection (opened at the login) reaches the tile;
 * with ten coins the home shows the golden wheel dialog, whose spin opens the wheel's page for the player.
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
    }

    @Test
    fun theDialogsSpinOpensTheWheelsPageForThePlayerWhoseRulesLinkOpensTheRules() {
        server.setGoldenWheel("p-9", 10, false)
        val main = openAsThePlayer()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // The home's alert queue holds the golden wheel's entry and shows it on the player's next screen: she opens a game.
        await { app.homeViewModel().pendingEntries.firstOrNull { it is app.gaming.alerts.ChoiceEntry } }
        Navigation.findNavController(main, R.id.navHostFragment).navigate(Uri.parse("lottery://game/stastne-datum"))
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<ObveNorDialog>().firstOrNull()?.takeIf { it.view != null } }
        val spin = main.getString(R.string.obve_nor_dialog_spin).uppercase()
        val button = await {
            dialog.requireView().composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.nodes()?.firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) &&
                    node.nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == spin }
            }
        }
        button.config[SemanticsActions.OnClick].action!!()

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
