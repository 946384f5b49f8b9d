package app.di4

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.services.DeeplinkPushPayload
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
import stubserver.StubServer
import java.time.Duration

/**
 * The app's links (app.navigation.DeepLinksKt, the lottery and e-scratch links, home's own links) as MainActivity
 * receives them: as its intent's data, or as a push's deep link (ARG_PUSH_PAYLOAD). A link that the graph holds opens
 * its destination; one that it does not hold leaves the intent's data unhandled (home stays), and a push's goes
 * outside (NavController.navigateToDeepLink's fallback).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinksJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun open(link: String, asPush: Boolean = false): Pair<MainActivity, NavController> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (asPush) intent.putExtras(Bundle().apply { putParcelable("ARG_PUSH_PAYLOAD", DeeplinkPushPayload(link)) })
        else intent.action = Intent.ACTION_VIEW
        if (!asPush) intent.data = Uri.parse(link)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return main to (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
    }

    private fun NavController.current() =
        RuntimeEnvironment.getApplication().resources.getResourceEntryName(currentDestination!!.id)

    @Test
    fun eachLinkReachesItsDestinationOrItsFallback() {
        mapOf(
            "exampleapp://home/" to "home",
            "exampleapp://login/" to "loginDestination",
            "exampleapp://lobby/" to "lobbyDestination",
            "exampleapp://cylalix/" to "marketplaceFragment",
            "exampleapp://settings/notifications" to "notificationSettingsDestination",
            "exampleapp://game/unknown-game" to "home", // the redirection closes for a game it does not know
            "lottery://e-scratches/7" to "ralverexAgeLimitDestination", // the redirection asks for the age confirmation first
            "garrimex://e-scratches/" to "drariraDestination",
            "exampleapp://subscription/dialog?name=Moje" to "subscriptionNameDestination",
            "exampleapp://board/help/heatlevel" to "heatLevelHelpDestination",
            "exampleapp://statistics/dialog?statisticsType=EVEN_ODD" to "statisticsDialogDestination",
            "exampleapp://draw/help/subscription" to "subscriptionHelpDestination",
            // The branch map (on this host without Google Play services, under Google's install dialog).
            "exampleapp://branches/" to "branchesMapDestination",
        ).forEach { (link, destination) -> assertEquals(link, destination, open(link).second.current()) }

        // A push's links: one the graph holds opens in the app, another opens outside.
        val (lobby, lobbyNav) = open("exampleapp://lobby/", asPush = true)
        assertEquals("lobbyDestination", lobbyNav.current())
        assertNull(shadowOf(lobby).nextStartedActivity)
        val (main, nav) = open("garrimex://unknown/", asPush = true)
        assertEquals("home", nav.current())
        val outside = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("garrimex://unknown/", outside.dataString)
    }
}
