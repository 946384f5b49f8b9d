package app.di4

import android.net.Uri
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.common.event.Event
import app.preferences.AgeLimitPreferences
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ralverex.redirection.RalverexDetailRedirectionFragment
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
 * An e-scratch's link in MainActivity's graph opens the detail redirection, whose age limit check asks for the
 * confirmation while no player is logged in and the confirmation has not been given yet.
 */
@RunWith(RobolectricTestRunner::class)
class EScratchRedirectionJobTest {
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

    /** Opens the link and returns the redirection's age limit answer (null if none came). */
    private fun openEScratch(nav: NavController, host: NavHostFragment): Event<Boolean>? {
        nav.navigate(Uri.parse("lottery://e-scratches/42"))
        var screen: RalverexDetailRedirectionFragment? = null
        await {
            screen = host.childFragmentManager.fragments.filterIsInstance<RalverexDetailRedirectionFragment>().firstOrNull()
            screen?.viewModel?.resultLiveData?.value != null
        }
        assertEquals("ralverexDetailRedirectionDestination", host.resources.getResourceEntryName(nav.currentDestination!!.id))
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        return screen!!.viewModel.resultLiveData.value
    }

    @Test
    fun eScratchLinkChecksTheAgeLimit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController
        // Nobody is logged in and the age limit was never confirmed: the confirmation is asked for.
        assertEquals(Event(true), openEScratch(nav, host))
        nav.popBackStack()
        await { host.childFragmentManager.fragments.none { it is RalverexDetailRedirectionFragment } }
        // Once confirmed, the redirection leads straight on.
        AgeLimitPreferences(RuntimeEnvironment.getApplication()).disableAgeLimitDialog()
        assertEquals(Event(false), openEScratch(nav, host))
    }
}
