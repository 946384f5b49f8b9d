/*
 * Drives MainActivity under Robolectric against a local StubServer to follow my bets with no
 * logged-in player and then with one. The test waits until the nav host's top fragment is the
 * retail transition screen, reads its compose semantics tree for a text, and clicks the node
 * behind a label, which must start a send-to mail intent. A LoginViewModel built from the
 * generated view-model component then logs the registered player in, and the test waits for the
 * top fragment to become the tickets container. The server, content provider and
 * firstRunAlertsAnswered are all set up before any activity is built.
 */
package app.di4

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.mytickets.container.MyTicketsContainerFragment
import cz.garrimex.loterie.mytickets.retail.RetailTransitionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * The retail-to-online transition: my bets opened with no player logged in shows the transition screen, whose club
 * button writes to the club; once the player logs in, the screen leaves for my bets' tabs.
 */
@RunWith(RobolectricTestRunner::class)
class RetailTransitionJobTest {
    /**
     * Started in start and stopped in stop, so each test gets its own server on the default port.
     */
    private lateinit var server: StubServer
    /**
     * Set only inside the test once the activity is built; top reads host, so calling it earlier
     * throws for an uninitialized lateinit.
     */
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by 100 ms and runs what falls due, so posts delayed within
     * that window also run.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Polls up to 100 times, idling the looper and then sleeping 50 ms so other threads such as
     * network calls can finish; returns the first non-null value, otherwise fails the test with an
     * error.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Depth-first list of the view and all its descendants; a view that is not a group contributes
     * only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Returns an empty list while no compose root is attached yet, so an await around it keeps
     * polling instead of failing.
     */
    private fun View.texts(): List<String> {
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return emptyList()
        // The unmerged tree keeps each child's text on its own node instead of merging it into the
        // parent.
        return root.semanticsOwner.unmergedRootSemanticsNode.all()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
    }

    /** The compose screen's node that shows the text and takes a click (the node or its nearest clickable parent). */
    private fun View.clickable(text: String): SemanticsNode? {
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        var node = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text } ?: return null
        // Climbs from the text node, for example a label inside a button, to the first ancestor
        // that carries a click action; null if none does.
        while (!node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    /**
     * The last fragment added to the nav host is taken as the screen now shown.
     */
    private fun top() = host.childFragmentManager.fragments.lastOrNull()

    @Test
    fun myBetsWithoutAPlayerShowTheTransitionUntilThePlayerLogsIn() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.findViewById<View>(R.id.evtaVioGraph)!!.performClick()

        val transition = await { top() as? RetailTransitionFragment }
        // Waits until the transition screen has composed its headline, so the search for the
        // button runs on finished content.
        await { transition.view?.texts()?.takeIf { "Sázejte online" in it } }
        await { transition.view?.clickable("NAPSAT KLUBU") }.config[SemanticsActions.OnClick].action!!()
        // Takes the most recent activity start that the shadow application recorded, which the
        // click just made.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("klub@example.cz"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // The player logs in (as the login screen does it); the transition leaves for my bets' tabs.
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // Builds the view model through its provider in the map, with an empty saved state.
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        // The email and code match the player registered at the test's start, so the login
        // succeeds.
        login.submitOtp()
        await { top() as? MyTicketsContainerFragment }
    }
}
