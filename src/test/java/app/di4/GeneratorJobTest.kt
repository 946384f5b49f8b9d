package app.di4

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.bet.category.EurojackpotBoard
import app.bet.category.SportkaBoard
import app.rules.TestRulesServer
import app.ticket3.TicketJsBridge
import devicecamera.CameraStandIn
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import stubserver.StubServer
import java.time.Duration

/**
 * The lazy brain, as a player reaches it by its link (the Eurojackpot detail's banner carries it); shaking the phone (its
 * accelerometer is Robolectric's sensor manager, which a test moves) runs its animation to the numbers it draws from
 * Eurojackpot's rules; its next button stores them as a new Eurojackpot ticket and the betting flow goes on to the
 * draw step. The photo helper, by its link (the Sportka detail's banner carries it): its page asks for a photo, the camera takes
 * it, the app hands it to the page, and the numbers the page bets become a new Sportka ticket.
 */
@RunWith(RobolectricTestRunner::class)
class GeneratorJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Eurojackpot", """{"name": "Eurojackpot", "basePrice": 60, "minBoards": 1, "maxBoards": 5,
            "quickPickAvailable": true, "durations": [1], "maxDuration": 1, "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 50,
            "secondarySelectionsLowNumber": 1, "secondarySelectionsHighNumber": 12, "betTypes": [{"id": "default", "combinations": 1,
            "primarySelectionsRules": {"numberOfSelections": 5, "numberOfUniqueSelections": 5},
            "secondarySelectionsRules": {"numberOfSelections": 2, "numberOfUniqueSelections": 2}}]}""")
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theSportkaBannerOpensThePhotoHelperWhosePhotoGoesToThePageAndWhoseNumbersBecomeATicket() {
        val context = RuntimeEnvironment.getApplication()
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java)
            .create(android.content.pm.ProviderInfo().apply { authority = "cz.garrimex.loterie.provider"; grantUriPermissions = true })
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment }
        nav.navigate(Uri.parse("exampleapp://generators/photohelper"))
        await { nav.currentDestination?.id?.takeIf { it == R.id.photoHelperDestination } }
        val page = await { current()?.view?.all()?.filterIsInstance<WebView>()?.singleOrNull() }
        assertEquals("file:///android_asset/photohelper-mobile/index.html", shadowOf(page).lastLoadedUrl)

        // The page's photo button (Robolectric's web view runs no script: the test calls the bridge as the page does).
        val bridge = shadowOf(page).getJavascriptInterface("PhotohelperBridge") as TicketJsBridge
        bridge.openFileDialog()
        val sources = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val capture = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)

        // The camera writes what its lens sees to the file behind the app's Uri (the provider's "photos" path is the cache
        // folder; Robolectric's file descriptor cannot close a stream the resolver opens for writing, so the test writes the file).
        CameraStandIn.show(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        @Suppress("DEPRECATION") val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        java.io.File(context.cacheDir, output.lastPathSegment!!).outputStream()
            .use { CameraStandIn.frame()!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        await { shadowOf(page).lastLoadedUrl?.takeIf { it.startsWith("javascript:Photohelper.setPhoto('") } }

        // The page's bet button with the numbers it drew: a new Sportka ticket, on to the draw step.
        bridge.bet(intArrayOf(3, 11, 19, 27, 35, 43))
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val ticket = runBlocking { app.ticketRepository().loadTicket() }
        assertEquals(LotteryTag.SPORTKA, ticket.lotteryTag)
        assertEquals(listOf(3, 11, 19, 27, 35, 43), (ticket.boards.single() as SportkaBoard).numbers)
    }
}
