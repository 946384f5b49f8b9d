/*
 * Drives the real MainActivity under Robolectric against a StubServer on its default port. The
 * server is seeded with a syndicate, its ticket, an open wager and a player who holds two of its
 * shares. The player logs in through the Hilt-built LoginViewModel, then My bets is opened from
 * the bottom navigation. The syndicate's bet is awaited as the list's second row and clicked. The
 * test then checks that navigation lands on my syndicate's detail, showing the wager id, the name
 * and the share count.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.evtavio.detail.MyObreVexFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.evtavio.list.EvtaVioListFragment
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** My bets: a bet of a syndicate the player holds shares in is listed with the others and opens in my syndicate's detail. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class SyndicateBetJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The app reaches the server through its own Hilt-built client here, with no config
        // pointed at server.url().
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * The view itself first, then all its descendants depth first.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    /**
     * Unlike the subscriptions test, empty texts are kept.
     */
    private fun View.texts(): List<String> = all().filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aSyndicateBetOfMyBetsOpensInMySyndicatesDetail() {
        for (name in listOf("Sportka", "Sance")) server.setDrawGameRules(name, TestRulesServer.rules(name))
        // Three days ahead at 20:00, so the draw is in the future on any run. LocalDateTime prints
        // no zero seconds, so "${draw}:00" turns "T20:00" into "T20:00:00".
        val draw = LocalDate.now().plusDays(3).atTime(20, 0)
        server.addFutureDraw("sportka", 100, "${draw}:00")
        val numbers = listOf("3", "11", "19", "27", "35", "43")
        server.addPublicSyndicate("SPORTKA", "S", "7101", "Sportka", "Friday players", 10, 4, 1_800_000_000_000)
        server.setSyndicateTicket("7101", listOf(numbers), listOf("1", "2", "3", "4", "5", "6"))
        // The same draw as above, given in epoch milliseconds through the Europe/Prague zone.
        server.addWager("7101", "Sportka", "OPEN", 200, 100, draw.atZone(ZoneId.of("Europe/Prague")).toInstant().toEpochMilli(), numbers)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 500.0)
        // Two shares, which the detail must show as "2 podíly".
        server.addShares("7101", "p-7", 2)
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        // Login finishes before the activity is built, so My bets loads for the logged-in player.
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()
        // The list fragment sits one level down, in the child fragments of the nav host's current
        // fragment.
        val list = await {
            host.childFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments
                ?.filterIsInstance<EvtaVioListFragment>()?.firstOrNull()?.view
        }
        // The open section: its header, then the syndicate's bet, under the syndicate's name.
        val rows = list.all().filterIsInstance<RecyclerView>().first()
        // More than one item: the section header plus the bet.
        await { rows.adapter?.itemCount?.takeIf { it > 1 } }
        // Scrolled so that position 1 gets a bound view holder.
        rows.scrollToPosition(1)
        val row = await { rows.findViewHolderForAdapterPosition(1)?.itemView }
        // The row may exist before its data is bound, so this waits for the syndicate's name.
        await { row.texts().takeIf { texts -> texts.any { "Friday players" in it } } }
        row.performClick()

        val detail = await { host.childFragmentManager.fragments.lastOrNull() as? MyObreVexFragment }
        assertEquals(R.id.myObreVexDestination, host.navController.currentDestination!!.id)
        // Its rows: the syndicate's wager id and name, and the player's shares.
        val shown = { detail.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.texts().orEmpty() }
        // shown is re-read on each poll until all three texts appear together.
        await { shown().takeIf { texts -> "7101" in texts && "Friday players" in texts && texts.any { it.startsWith("2 podíly") } } }
    }
}
