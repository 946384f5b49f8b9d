/*
 * One test follows the drawer's news item across a login. An activity built while logged out must
 * keep the item hidden. The player then logs in through the LoginViewModel, and a second activity
 * must show the item. Triggering the item must put a NotificationCenterFragment into the nav host.
 * Throughout, await idles the main looper between checks.
 */
package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.notificationcenter.ui.NotificationCenterFragment
import org.junit.After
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

/**
 * The drawer's news item follows the notification centre's badge: hidden while nobody is logged in, shown for a
 * logged-in player, and it opens the notification centre (newsGraph).
 */
@RunWith(RobolectricTestRunner::class)
class NewsMenuJobTest {
    private lateinit var server: StubServer
    /**
     * The component is looked up again on each access rather than stored.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * After 200 tries, 50 ms apart, this returns without failing, so the assertion after each call
     * is what fails the test.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun newsItemShowsForALoggedInPlayerAndOpensTheNotificationCentre() {
        val loggedOut = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val hiddenItem = loggedOut.requireViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.newsGraph)
        // Each call advances the looper clock by 100 ms, two seconds in all, so delayed posts run
        // before the item is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertFalse(hiddenItem.isVisible)

        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "eva@posta.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value != null }

        // A new activity is built after login; the logged-out one is not reused.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.requireViewById<NavigationView>(R.id.navigationView).menu
        await { menu.findItem(R.id.newsGraph).isVisible }
        assertTrue(menu.findItem(R.id.newsGraph).isVisible)
        // Acts as if the item were tapped, with no flags.
        menu.performIdentifierAction(R.id.newsGraph, 0)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        await { host.childFragmentManager.fragments.any { it is NotificationCenterFragment } }
        assertTrue(host.childFragmentManager.fragments.any { it is NotificationCenterFragment })
    }
}
