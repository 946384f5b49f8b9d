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
import kotlin.concurrent.thread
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
import org.robolectric.shadows.ShadowChoreographer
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
    fun theEurojackpotBannerOpensTheLazyBrainWhoseShakenNumbersBecomeATicket() {
        val context = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Animations on, as on a phone; and the phone's accelerometer (the screen's sensor service).
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        val sensors = shadowOf(main.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment }

        // The lazy brain's link (the one the Eurojackpot detail's banner carries).
        nav.navigate(Uri.parse("exampleapp://generators/lazybrain"))
        await { nav.currentDestination?.id?.takeIf { it == R.id.lazyBrainDestination } }
        val brain = await { current()?.takeIf { it.view != null } }
        val title = { brain.view!!.all().filterIsInstance<TextView>().map { it.text.toString() } }
        await { title().takeIf { context.getString(R.string.lazy_brain_intro) in it } }

        // The animation loops on a phone (its steps advance on each loop), its frames coming at the display's pace, between
        // the sensor's samples. Robolectric's ValueAnimator shadow turns an endless repeat into one repeat, so the test gives
        // it as many as a phone would; and its choreographer would run such an animation's frames back to back inside one
        // looper idle, so the test has the frames come one per frame delay as the clock moves.
        brain.view!!.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.animationView)!!.repeatCount = Int.MAX_VALUE
        ShadowChoreographer.setPaused(true)
        // A medium shake: three fast moves, then the phone held still until the brain has its numbers. The detector reads
        // how fast the axes' sum changes by the clock it reads when a sample comes, so each fast move changes the sum by
        // 0.07 for each millisecond that passed since the last sample (a speed of 700, a medium shake), however long the
        // looper took.
        var sum = 0f
        var last = System.currentTimeMillis()
        fun move(change: Float) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
            val now = System.currentTimeMillis()
            sum += change * (now - last)
            last = now
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(floatArrayOf(sum, 0f, 0f)).setTimestamp(now).build())
        }
        move(0f)
        listOf(0.07f, -0.07f, 0.07f).forEach(::move)
        await {
            move(0f)
            brain.view!!.findViewById<TextView>(R.id.messageText)!!.takeIf { it.isShown && it.text.isNotEmpty() }
        }

        val numbers = listOf(R.id.messageText, R.id.detailText, R.id.labelText, R.id.hintText, R.id.footerText)
            .map { brain.view!!.findViewById<TextView>(it)!!.text.toString().toInt() }
        val extra = listOf(R.id.counterText, R.id.statusText).map { brain.view!!.findViewById<TextView>(it)!!.text.toString().toInt() }
        assertTrue(numbers.toSet().size == 5 && numbers.all { it in 1..50 })
        assertTrue(extra.toSet().size == 2 && extra.all { it in 1..12 })
        saveScreen(main.window.decorView, "lazy-brain")

        // Its next button: the numbers go onto a new Eurojackpot ticket, and the flow goes on to the draw step.
        brain.view!!.all().first { it.contentDescription == context.getString(R.string.lazy_brain_next) }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val ticket = runBlocking { app.ticketRepository().loadTicket() }
        assertEquals(LotteryTag.EUROJACKPOT, ticket.lotteryTag)
        val board = ticket.boards.single() as EurojackpotBoard
        assertEquals(numbers.sorted() to extra.sorted(), board.primaryNumbers to board.secondaryNumbers)
        assertTrue(board.isGenerated)
    }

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

        // The page's photo button (Robolectric's web view runs no script: the test calls the bridge as the page does, on a
        // thread of its own as the web view's bridge thread).
        val bridge = shadowOf(page).getJavascriptInterface("PhotohelperBridge") as TicketJsBridge
        thread { bridge.openFileDialog() }.join()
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
