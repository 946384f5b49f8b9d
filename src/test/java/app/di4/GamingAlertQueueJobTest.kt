package app.di4

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.gaming.alerts.CloseEntry
import app.gaming.alerts.GamingLimits
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import limits.RgLimitsState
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
import java.time.Duration
import stubserver.StubServer

/**
 * Home's alert queue on the main screen (HomeViewModel shared by the components, MainViewModel, MainEventBinder,
 * NavigationDestinationListener): one alert shows at a time, and leaving it brings the next.
 */
@RunWith(RobolectricTestRunner::class)
class GamingAlertQueueJobTest {
    private lateinit var server: StubServer
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        // The port may still be held by another test run on this machine: wait for it.
        server = (1..600).firstNotNullOfOrNull {
            runCatching { StubServer.start(StubServer.DEFAULT_PORT) }.onFailure { Thread.sleep(500) }.getOrNull()
        }!!
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls with the clock moving (the banners slide and the snackbar animates in); slow machines get up to 20 s. */
    private fun await(done: () -> Boolean): Boolean {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
        is ViewGroup -> if (visibility == View.VISIBLE) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
        else -> emptyList()
    }

    private fun View.first(type: Class<*>): View? = when {
        type.isInstance(this) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    private fun MainActivity.sheet(): DialogFragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    private fun NavController.current() = RuntimeEnvironment.getApplication().resources.getResourceEntryName(currentDestination!!.id)

    private fun MainActivity.shows(text: String) = window.decorView.texts().contains(text)

    /** A finger's tap at the middle of the view where its window shows it: a view drawn at no size takes none. */
    private fun View.tap() {
        val at = IntArray(2).also { getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, at[0] + width / 2f, at[1] + height / 2f, 0))
        }
    }

    /**
     * Job: the maintenance check's soft message goes through the queue to home as its sheet; meanwhile the PIN flow's
     * simple-login snackbar waits, and closing the sheet (back on home) brings it.
     */
    @Test
    fun softMessageShowsFirstAndClosingItBringsTheSnackbar() {
        server.setMaintenanceMessage("m-5", "Dnes v noci odstávka", 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(await { main.sheet()?.view?.texts()?.contains("Dnes v noci odstávka") == true })
        assertEquals("softInfoDestination", main.nav().current())

        app.refreshable().refresh() // as ChoosePinViewModel does once the simple login is set
        idle()
        assertFalse(main.shows(main.getString(R.string.default_snackbar_message)))

        // Its close icon, the sheet's only way out (back does not close it), is tapped where it shows.
        val close = main.sheet()!!.requireView().first(ImageView::class.java)!!
        assertEquals(main.getString(R.string.words_close), close.contentDescription)
        close.tap()
        assertTrue(await { main.nav().current() == "home" && main.shows(main.getString(R.string.default_snackbar_message)) })
    }

    /**
     * Rules: a limits state shows its text in the limits banner and empties the queue (a waiting entry is dropped);
     * HIDDEN slides the banner out.
     */
    @Test
    fun limitsBannerEmptiesTheQueueAndHides() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val queue = app.homeViewModel()
        val unset = main.getString(R.string.rg_limits_unset)

        queue.enqueue(CloseEntry)
        queue.enqueue(GamingLimits(RgLimitsState.RG_LIMITS_UNSET))
        queue.dismissById(main.nav().currentDestination?.id)
        assertTrue(await { main.shows(unset) })
        assertTrue(queue.pendingEntries.isEmpty())

        queue.enqueue(GamingLimits(RgLimitsState.HIDDEN))
        queue.dismissById(null)
        assertTrue(await { !main.shows(unset) })
    }
}
