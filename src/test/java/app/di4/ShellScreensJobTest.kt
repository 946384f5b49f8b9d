/*
 * Exercises the app shell under Robolectric against a StubServer. Each test starts the server on
 * its default port and answers the first-run alerts, then either builds MainActivity or builds the
 * maintenance check by hand from the app's generated component. Navigation tests drive the
 * NavController directly, drain the main looper with idle(), and read the current destination by
 * its resource entry name. Maintenance tests poll LiveData through await until a value appears.
 * Tests that stop the server start it again on the same port, so the @After stop still has a
 * server to stop.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.brand.NavigationNone
import app.common.event.Event
import app.di.ComponentModule
import app.di.ViewModelModule
import app.di.ViewState
import app.di3.AppModule
import app.infomessage.SoftInfoMessageRepository
import app.login.AutoLoginManager
import app.login.AutoLoginPreferences
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.core.website.UrlWithHeaders
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.maintenance.model.CyveDexMessage
import cz.garrimex.maintenance.model.SoftInfoMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import biometry.BiometryHelper

/**
 * The app shell's screens in MainActivity's graph: web content, the hard maintenance screen and the soft maintenance
 * message, with the maintenance check (MaintenanceHttpClient → SoftInfoMessageRepository → MaintenanceViewModel)
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ShellScreensJobTest {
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
     * A getter rather than a stored value, so every use reads the generated component of the
     * application Robolectric is currently running.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 200 times, draining the main looper before each check and sleeping 50 ms after a
     * miss, so it gives up after about 10 s of sleeps. A timeout does not fail here, so callers
     * must assert on the state afterwards.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Builds a new repository through ComponentModule on every call; the frequency test uses a
     * second call to get a separate repository for its non-forced checks.
     */
    private fun repository(): SoftInfoMessageRepository = ComponentModule.provideComponent(
        app.context(), app.sessionHeaders(), AppModule.instance.provideScapiClient(app.apiGatewayConfiguration()),
    )

    /** The maintenance check as the app's modules build it. */
    private fun maintenance(): ViewState = ViewModelModule.provideViewModel(
        repository(), app.softInfoListener(),
        AppModule.instance.provideAccountFetcher(AutoLoginManager(AutoLoginPreferences(app.context()),
            BiometryHelper(app.powerAuthWrapper()), app.userSyncRepository())),
        CoroutineScope(Dispatchers.Main),
    )

    /**
     * setup() takes the activity through create, start and resume; the idle() then runs posted
     * work, so the navigation host has its start destination before the controller is returned.
     */
    private fun openMain(): Pair<MainActivity, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main to (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    /**
     * Gives names such as "home" or "cyveDexDestination". The !! fails the test if the controller
     * has no destination yet.
     */
    private fun NavController.current() = RuntimeEnvironment.getApplication().resources.getResourceEntryName(currentDestination!!.id)

    /**
     * Collects depth-first the text of every TextView subclass, buttons included; any other kind
     * of leaf view contributes nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Casting a null result to the non-null T throws, so a missing view fails the test at this
     * point.
     */
    private inline fun <reified T : View> View.first(): T = find(T::class.java) as T

    /**
     * Searches pre-order and can return the view itself; among siblings the first child whose
     * subtree matches wins.
     */
    private fun View.find(type: Class<*>): View? = when {
        type.isInstance(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * The cast to Event<T> is unchecked, so a wrong T only surfaces where the content is used. A
     * null value gives null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<*>.content(): T? = (value as Event<T>?)?.getContentIfNotHandled()

    /** A hard message from the server opens the maintenance screen with its text, and back does not leave it. */
    @Test
    fun hardMaintenanceMessageShowsTheMaintenanceScreen() {
        server.setMaintenanceOverlay("Probíhá údržba systému")
        // The overlay and a soft message are both set; the assertions below expect the overlay's
        // text to win.
        server.setMaintenanceMessage("m-1", "Ignored beside the overlay", 1)
        val (main, nav) = openMain()
        val check = maintenance()
        check.refresh()
        await { check.resultState.value != null }
        // The !! fails if await timed out without a result or the event content was already taken.
        val message = check.resultState.content<CyveDexMessage>()!!
        assertEquals("Probíhá údržba systému", message.text)

        nav.navigate(NavigationActions.cyveDex(message.text)) // as MainActivity's cyveDexMessage observer does
        idle()
        assertEquals("cyveDexDestination", nav.current())
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The primary navigation fragment is the one shown for the current destination, so its
        // view holds the maintenance text.
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.requireView().texts().contains("Probíhá údržba systému"))
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // The destination is unchanged after back, which shows the maintenance screen consumes the
        // back press.
        assertEquals("cyveDexDestination", nav.current())
    }

    /** A soft message opens as a sheet over home; its close button pops it. */
    @Test
    fun softMaintenanceMessageShowsAndCloses() {
        val (main, nav) = openMain()
        nav.navigate(NavigationActions.softInfo("Zítra odstávka"))
        idle()
        assertEquals("softInfoDestination", nav.current())
        // The sheet is taken as the last fragment in the host's child manager, the most recently
        // added one.
        val sheet = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        val root = sheet.requireView()
        assertTrue(root.texts().contains("Zítra odstávka"))
        // The first ImageView found depth-first in the sheet is the one clicked to close it.
        root.first<ImageView>().performClick()
        idle()
        assertEquals("home", nav.current())
    }

    /** The lobby's website link opens the web content screen, which loads the page; back leaves it. */
    @Test
    fun websiteOpensInTheWebContentScreen() {
        val (main, nav) = openMain()
        // Points at the StubServer's root, so the page is requested from the local server.
        val url = "http://127.0.0.1:${StubServer.DEFAULT_PORT}/"
        main.getLobbyNavigator().openWebsite(UrlWithHeaders(url), true)
        idle()
        assertEquals("webViewDestination", nav.current())
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val webView = host.childFragmentManager.primaryNavigationFragment!!.requireView().first<WebView>()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("home", nav.current())
    }

    /** Soft messages: shown when first seen, then every n-th forced check by the seen counter; frequency 0 never again. */
    @Test
    fun softMessageFrequencyRules() = runBlocking {
        server.setMaintenanceMessage("m-3", "Každá třetí", 3)
        val repository = repository()
        // With frequency 3 the five forced checks give true, false, false, true, false: shown on
        // first sight, then shown again on the fourth check.
        val shown = (1..5).map { repository.syncMessages(true) is SoftInfoMessage }
        assertEquals(listOf(true, false, false, true, false), shown)

        server.setMaintenanceMessage("m-0", "Nikdy znovu", 0)
        assertTrue(repository.syncMessages(true) is SoftInfoMessage)
        // With frequency 0 the message shows on its first check only, and later checks return
        // NavigationNone.
        assertEquals(NavigationNone.INSTANCE, repository.syncMessages(true))
        // A check that is not forced shows a stored message once per id.
        val other = repository()
        // The second repository's first non-forced check shows the stored message; a repeat of the
        // same check does not.
        assertTrue(other.syncMessages(false) is SoftInfoMessage)
        assertEquals(NavigationNone.INSTANCE, other.syncMessages(false))
    }

    /** No message: the check reports loading done; a failed check yields no message, only the first-load event. */
    @Test
    fun maintenanceCheckWithoutMessageOrServer() {
        val quiet = maintenance()
        quiet.refresh()
        await { quiet.loadingState.value != null }
        assertNull(quiet.resultState.value)
        // errorState holds an event even when the check succeeded, so a non-null error alone does
        // not mean failure.
        assertNotNull(quiet.errorState.value) // the first load's event

        server.stop()
        val failing = maintenance()
        failing.refresh()
        await { failing.errorState.value != null }
        assertNull(failing.resultState.value)
        // When the server is unreachable only errorState is set; neither a result nor loading-done
        // appears.
        assertNull(failing.loadingState.value)
        // Restarted on the same port so the @After stop has a server to stop.
        server = StubServer.start(StubServer.DEFAULT_PORT)
    }
}
