package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.gaming.GamingNavigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The panic button's flow in MainActivity's graph: the gaming screen's exclusion request opens the redirection dialog,
 * which checks the logged-in player's self-exclusion over the stand-in server and sends them on.
 */
@RunWith(RobolectricTestRunner::class)
class PanicButtonFlowTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Opens the flow from home and returns the destinations it passed through, and the back stack after it left the flow. */
    private fun openPanicButton(): Pair<List<String>, List<String>> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav: NavController = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val passed = mutableListOf<String>()
        nav.addOnDestinationChangedListener { _, destination, _ -> passed += main.resources.getResourceEntryName(destination.id) }
        passed.clear() // the listener is told the current destination (home) at once
        nav.navigate(GamingNavigation.createExclusionRequest())
        await { passed.size > 1 }
        return passed to nav.currentBackStack.value.map { main.resources.getResourceEntryName(it.destination.id) }
    }

    @Test
    fun panicButtonChecksThePlayerAndLeadsOn() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value != null }
        // Not excluded: the dialog sends the player on to home (a new home entry).
        assertEquals(listOf("panicButtonRedirectionDestination", "home") to listOf("main_nav_graph", "home", "home"), openPanicButton())
        // The panic button switched off: the dialog only closes.
        server.setPanicButtonShown(false)
        assertEquals(listOf("panicButtonRedirectionDestination", "home") to listOf("main_nav_graph", "home"), openPanicButton())
    }
}
