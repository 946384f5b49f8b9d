/*
 * Drives the Power Spin link for a logged-in player in Robolectric against a local StubServer. The
 * splash activity's next intent builds MainActivity. A player is then added to the server and
 * logged in through a LoginViewModel taken straight from the Hilt component. After that, the test
 * navigates by URI and inspects what the screen's WebView loaded. awaitUntil pumps the main looper
 * between checks, and findWebView finds the WebView in the fragment's views.
 */
package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import cz.garrimex.loterie.brararex.BraraRexFragment
import app.login2.LoginViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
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
 * Power Spin: its lottery link opens the game's web page for the logged-in player, with the player's session headers.
 */
@RunWith(RobolectricTestRunner::class)
class BraraRexJobTest {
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
     * Checks before idling and, after 200 rounds, asserts once more, so a condition that turns
     * true on the last idle still passes.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Depth-first; returns the first WebView in child order, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theLinkOpensTheGamePageWithThePlayersSession() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // rather than read again.
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        // Builds the view-model component directly to get a LoginViewModel without opening the
        // login screen.
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        // Logs in with the email and code registered above; resultEvent turns non-null once the
        // login has an outcome.
        login.submitOtp()
        awaitUntil { login.resultEvent.value != null }

        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/power-spin"))
        awaitUntil { nav.currentDestination?.id == R.id.braraRexDestination }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        var webView: WebView? = null
        // Waits until the Power Spin fragment has a view, the WebView is found and a URL has been
        // loaded.
        awaitUntil {
            val screen = host.childFragmentManager.primaryNavigationFragment as? BraraRexFragment
            webView = screen?.view?.let(::findWebView)
            webView != null && shadowOf(webView).lastLoadedUrl != null
        }
        val page = shadowOf(webView)
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("loterie/power-spin/sazky-a-vysledky"))
        // The player id header must equal the id given to addPlayer; for the session token, only
        // its presence is checked.
        assertEquals("p-7", page.lastAdditionalHttpHeaders["X-PLAYER-ID"])
        assertTrue(page.lastAdditionalHttpHeaders.containsKey("X-Session-Token"))
    }
}
