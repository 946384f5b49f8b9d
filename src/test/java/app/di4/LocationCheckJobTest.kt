/*
 * Each test starts a StubServer that refuses the device's location, grants both location
 * permissions, places the device with the shadow LocationManager and builds SplashScreenActivity.
 * blockedStart then walks through the blocked-location screen and the introduction dialog, and
 * each test answers the LocationCheckDialog. Screens are found by polling the nav host's top child
 * fragment with await. Controls are found in the Compose semantics tree inside a fragment's view
 * by their exact text and pressed by invoking their click action.
 */
package app.di4

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.geolocation.BlockedLocationFragment
import cz.garrimex.loterie.geolocation.dialog.LocationCheckDialog
import cz.garrimex.loterie.geolocation.dialog.LocationCheckIntroductionDialog
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * A start where the server's location check refuses the device: the splash leaves for the blocked-location screen,
 * whose retry asks for the location permission and checks the device's place at the server. A place in the country
 * goes on to MainActivity; a place outside goes back to the blocked screen, which offers no retry any more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesLocationShadow::class])
class LocationCheckJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // The shadow application reports these permissions as granted, so permission checks in the
        // flow pass without user input.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Set before any activity is built, so the splash's first check already gets the refusal
        // that leads to the blocked screen.
        server.setLocationAllowed(false)
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the main looper's clock by 100 ms, running every task that falls due.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Up to 300 rounds of idling, reading and a 50 ms real sleep; returns null on timeout, and
     * callers' !! fail there. An exception thrown by value is not caught.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(300) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Returns null when no Compose host is under the view, no node's joined text equals text
     * exactly (case-sensitive), or no node from the text up to the root has a click action.
     * Otherwise it climbs from the text's node to its nearest clickable ancestor.
     */
    private fun View.clickable(text: String): SemanticsNode? {
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        var node = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text } ?: return null
        while (!node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    /**
     * Waits until the control exists, then invokes its click action directly.
     */
    private fun Fragment.tap(text: String) = await { view?.clickable(text) }!!.config[SemanticsActions.OnClick].action!!()

    /**
     * Enables the GPS provider first, then reports a fix at the given coordinates stamped with the
     * current time rather than zero.
     */
    private fun deviceAt(latitude: Double, longitude: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /**
     * The local top() reads the nav host's last child fragment afresh on each call, so each await
     * sees the current top screen.
     */
    private fun blockedStart(): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val host = splash.supportFragmentManager.findFragmentById(IdResources.navHostFragment) as NavHostFragment
        fun top() = host.childFragmentManager.fragments.lastOrNull()
        await { top() as? BlockedLocationFragment }!!.tap("OVĚŘIT POLOHU")
        await { top() as? LocationCheckIntroductionDialog }!!.tap("POVOLIT POLOHU")
        return splash
    }

    private fun SplashScreenActivity.top() =
        (supportFragmentManager.findFragmentById(IdResources.navHostFragment) as NavHostFragment).childFragmentManager.fragments.lastOrNull()

    @Test
    fun placeInTheCountryGoesOnToTheApp() {
        // Called before blockedStart, so the fix is already in place whenever the flow reads the
        // device's location.
        deviceAt(50.08, 14.43)
        val splash = blockedStart()
        await { splash.top() as? LocationCheckDialog }!!.tap("POKRAČOVAT")
        // nextStartedActivity stays null until an activity is started; it returns that activity's
        // intent and removes it from the shadow's queue.
        val next = await { shadowOf(splash).nextStartedActivity }!!
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun placeOutsideGoesBackWithNoRetry() {
        deviceAt(48.21, 16.37)
        val splash = blockedStart()
        await { splash.top() as? LocationCheckDialog }!!.tap("ZPĚT")
        val blocked = await { splash.top() as? BlockedLocationFragment }!!
        // One more idle lets pending tasks run, because the absence checks below cannot be polled
        // for.
        idle()
        // Null means the retry text is gone or no longer sits under a clickable node.
        assertNull(blocked.view?.clickable("OVĚŘIT POLOHU"))
        // Null here means the splash started no activity at all.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
