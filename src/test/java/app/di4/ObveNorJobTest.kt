package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import app.login2.LoginViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * ObveNor (the golden wheel) on the home screen: its tile shows the player's coins that the stand-in server gives, and a
 * change of points that the server's realtime hub sends over the SignalR connection (opened at the login) reaches the tile.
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

    @Test
    fun theHomeTileShowsThePlayersCoinsAndTheHubsChangeOfPoints() {
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "heslo"
        login.submitOtp()
        await { login.resultEvent.value }
        await { server.hubConnected("p-9").takeIf { it } }

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val texts = { main.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() } }

        await { texts().takeIf { main.getString(R.string.obve_nor_coins_format, "4") in it } }
        server.setGoldenWheel("p-9", 12, false)
        await { texts().takeIf { main.getString(R.string.obve_nor_coins_format, "12") in it } }
    }
}
