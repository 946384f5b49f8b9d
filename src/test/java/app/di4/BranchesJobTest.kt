/*
 * Drives the branch screens in Robolectric against a local StubServer: a deep link opens the map,
 * a tap on a row opens the detail, and an empty server answer must leave the map without an error.
 * The two shadows make Play services report as present and give LocationServices fixed answers, so
 * location code sees a device with a fix. Before each test, start() runs the server, registers
 * Firebase's init provider, answers the first-run alerts and grants location permissions, all
 * before any activity is built. The tests then poll through await(), which pumps the main looper,
 * and read the screen through texts(), which flattens the view tree.
 */
package app.di4

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.StubServer
import java.lang.reflect.Proxy

/**
 * `exampleapp://branches/` opens the branch map, which lists the branches nearest to the device (from the stand-in
 * server, on the map's stand-in renderer); a tapped branch opens its detail with its address and opening hours. The
 * device here has Google Play services and a location fix in Prague: [PlayServices] and [DeviceLocation] stand for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [BranchesJobTest.PlayServices::class, BranchesJobTest.DeviceLocation::class],
    instrumentedPackages = ["com.google.android.gms.common", "com.google.android.gms.location"],
)
class BranchesJobTest {

    /**
     * Every availability check answers SUCCESS, so a Play services check passes whatever the test
     * host has installed.
     */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
    }

    /**
     * Replaces the static factories of LocationServices; the gms packages are listed in
     * instrumentedPackages so that Robolectric can apply shadows to them.
     */
    @Implements(LocationServices::class)
    class DeviceLocation {
        companion object {
            /**
             * Builds a dynamic proxy for T whose every method returns answer(method name),
             * ignoring the arguments. Proxy only implements interfaces, so T must be one.
             */
            private inline fun <reified T> answer(crossinline answer: (String) -> Any?): T =
                Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

            /**
             * Each call on the settings client returns an already completed task with a null
             * result, so any settings check finishes at once.
             */
            @JvmStatic
            @Implementation
            fun getSettingsClient(context: Context): SettingsClient = answer { Tasks.forResult(null) }

            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = answer {
                // Every call on the client returns this completed fix. It lies a few thousandths
                // of a degree from branch 1 and about 0.9 degrees of latitude and 2.2 of longitude
                // from branch 2.
                Tasks.forResult(Location("fused").apply { latitude = 50.087; longitude = 14.421 })
            }
        }
    }

    /**
     * A new server for each test, started in start() and stopped in stop().
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Started first so it is listening before any activity the test builds.
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Creates and attaches the provider under that authority by hand, ahead of any activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // Grants both permissions to the application, so runtime permission checks pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs up to 200 rounds: idle the main looper, test the condition, then sleep 50 ms so
     * background work can land. That is about 10 s of sleeping before it fails.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    /**
     * Depth-first in child order, so the list follows the layout order; only TextViews and their
     * subclasses are kept.
     */
    private fun View.texts(): List<TextView> = when (this) {
        is TextView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theLinkListsTheNearestBranchesAndABranchOpensItsDetail() {
        // Branch 2 is added before branch 1, so the expected order below is not the order of
        // insertion but nearest first.
        server.addBranch(2, "Sázková kancelář Brno", "Masarykova 1", "Brno", "60200", 49.195, 16.608, "09:00", "17:00")
        server.addBranch(1, "Trafika Můstek", "Václavské náměstí 1", "Praha 1", "11000", 50.085, 14.424, "08:00", "18:30")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("exampleapp://branches/"))
        // setup() takes the activity through create, start and resume with the deep-link intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The link is handled after setup returns, so the test waits for the map destination.
        await { nav.currentDestination?.id == R.id.branchesMapDestination }

        // The nearest first: the Prague branch, then Brno.
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Looks up the current primary fragment on each call, so after navigation it reads the
        // detail screen instead of the list.
        fun screenTexts() = host.childFragmentManager.primaryNavigationFragment!!.requireView().texts().map { it.text.toString() }
        await { screenTexts().any { it.startsWith("Sázková kancelář Brno") } }
        // Each row's text is the name, a newline, then the street.
        val rows = screenTexts().filter { it.startsWith("Trafika") || it.startsWith("Sázková") }
        assertEquals(listOf("Trafika Můstek\nVáclavské náměstí 1", "Sázková kancelář Brno\nMasarykova 1"), rows)

        // Clicks the first TextView whose text starts with the Prague branch's name, which is its
        // row.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().texts().first { it.text.startsWith("Trafika") }.performClick()
        await { nav.currentDestination?.id == R.id.branchesDetailDestination && screenTexts().contains("Trafika Můstek") }
        // The branch's single opening and closing pair must appear on seven rows.
        await { screenTexts().count { it == "08:00 – 18:30" } == 7 }
        // The address line is the street, a comma, then the postcode and the city.
        assertTrue(screenTexts().contains("Václavské náměstí 1, 11000 Praha 1"))
        assertTrue(screenTexts().contains("Pondělí"))
        // Below the rows, the map button shows its word at full height (it was squeezed to a 20 px bar).
        val map = host.childFragmentManager.primaryNavigationFragment!!.requireView().texts().single { it.text == "Zobrazit na mapě" }
        // isShown needs the view and all its ancestors visible; lineCount 1 means the word did not
        // wrap.
        assertTrue(map.isShown && map.layout.lineCount == 1)
        // The height inside the padding must hold the whole text layout; on failure the message is
        // the view's height.
        assertTrue("${map.height}", map.height - map.totalPaddingTop - map.totalPaddingBottom >= map.layout.height)
    }

    @Test
    fun withNoBranchNearTheMapOpensEmptyWithoutAnError() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse("exampleapp://branches/"))
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // Also waits for the fragment's view, since the MapView search below needs it.
        await { nav.currentDestination?.id == R.id.branchesMapDestination && host.childFragmentManager.primaryNavigationFragment?.view != null }
        // Depth-first search that returns the first MapView in the tree, or null.
        fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() }
        }
        var map: GoogleMap? = null
        // The callback stores the map once it is ready; the wait below polls for it.
        host.childFragmentManager.primaryNavigationFragment!!.requireView().mapView()!!.getMapAsync { map = it }
        // The server's empty answer is drawn: the map is cleared and shows the player's position.
        await { map?.isMyLocationEnabled == true }
        // One more idle to run anything posted after the location layer was turned on.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = main.window.decorView.texts().map { it.text.toString() }
        // The cancel label must not appear anywhere in the window's texts; on failure the message
        // lists them all.
        assertFalse(texts.toString(), texts.contains(main.getString(R.string.cancel_label)))
        assertEquals(R.id.branchesMapDestination, nav.currentDestination?.id)
    }
}
