/*
 * Launches SplashScreenActivity, hands the intent it starts to MainActivity, and logs a registered
 * player in through a LoginViewModel built from the generated component. A deep link then leads to
 * the game screen, whose web view must load a page from the local server carrying the player's id.
 * The test fetches that page over HTTP, then calls the JavaScript interface registered on the web
 * view directly: asking for the balance must load a javascript URL with the player's balance, and
 * closing must leave the destination. awaitUntil drives each step by idling the main looper
 * between checks.
 */
package app.di4

import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import app.quickgame.web.WebBridge
import app.ui.binding5.BaseScreenBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.rychlekacky.RychleKackyFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import java.net.HttpURLConnection
import java.net.URL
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

/**
 * Rychle kacky: its lottery link opens the web game from the stand-in server for the logged-in player; the game's
 * bridge calls reach the app (the balance goes back to the page) and its close call leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
class RychleKackyJobTest {
    /**
     * Started before and stopped after each test.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Checks before idling, for up to 200 rounds of about 50 ms, then asserts once more so a
     * timeout fails with the message.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    @Test
    fun theLinkOpensTheGameAndItsBridgeReachesTheApp() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // nextStartedActivity consumes the intent it returns, so the first one found is kept
        // rather than overwritten by a later null.
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The balance given here is the value the page must receive later.
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        // A non-null result event means the login call has answered.
        awaitUntil { login.resultEvent.value != null }

        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/rychle-kacky"))
        awaitUntil { nav.currentDestination?.id == R.id.lotteryOverviewDestination }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        var screen: RychleKackyFragment? = null
        // Waits until the primary navigation fragment is the game screen and its web view has
        // loaded some URL.
        awaitUntil {
            screen = host.childFragmentManager.primaryNavigationFragment as? RychleKackyFragment
            screen?.view?.let { shadowOf(DataBindingUtil.getBinding<BaseScreenBinding>(it)!!.webView).lastLoadedUrl } != null
        }
        val webView = DataBindingUtil.getBinding<BaseScreenBinding>(screen!!.requireView())!!.webView
        val page = shadowOf(webView)
        val url = page.lastLoadedUrl
        // The player id must be the one registered above, showing the page was opened for the
        // logged-in player.
        assertTrue(url, url.startsWith("http://localhost:18080/rychle-kacky/") && url.contains("playerid=p-7"))
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        // Confirms the served page calls the bridge under the same interface name that is looked
        // up next.
        assertTrue(connection.inputStream.bufferedReader().readText().contains("RychleKackyItegration.getCurrentBalance()"))

        // The page asks for the balance through the bridge; the app hands it back to the page.
        val bridge = page.getJavascriptInterface("RychleKackyItegration") as WebBridge
        // Called directly, as the page would; the answer shows up as a javascript URL that the
        // shadow web view records as last loaded.
        bridge.getCurrentBalance()
        // Only the prefix is checked, so anything after the balance in the call is free.
        awaitUntil { page.lastLoadedUrl.startsWith("javascript:RychleKacky.setBalance(125.5") }

        // The page's close call leaves the game.
        bridge.close()
        // The close call must navigate away from the game's destination.
        awaitUntil { nav.currentDestination?.id != R.id.lotteryOverviewDestination }
    }
}
