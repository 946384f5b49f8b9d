/*
 * Drives the app from the splash screen into the main activity, then follows a lottery link whose
 * key names no known game. It checks that the redirection destination opens and, once the main
 * looper runs, gives way to home. A stub server on the default port and the Firebase init provider
 * are set up before the test, and the server is stopped after it.
 */
package cz.garrimex.loterie.lotteries.detail

import app.di4.firstRunAlertsAnswered
import android.net.Uri
import android.os.Looper
import androidx.navigation.Navigation
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LotteryLinkJobTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun aLinkToAnUnknownLotteryClosesItsRedirection() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // Polls up to 200 times, 50 ms apart, running the main looper each round, until the splash
        // screen has started its next activity. MainActivity is then built from that intent.
        repeat(200) { if (next == null) { idle(); next = shadowOf(splash).nextStartedActivity; Thread.sleep(50) } }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/unknown-game"))
        // Right after navigate, the redirection is current. Its move to home only happens when the
        // queued main-looper work runs in the idle() below.
        assertEquals(R.id.melleDorRedirectionFragment, nav.currentDestination?.id)
        idle()
        assertEquals(R.id.home, nav.currentDestination?.id)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
