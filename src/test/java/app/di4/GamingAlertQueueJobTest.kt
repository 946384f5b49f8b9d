package app.di4

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ui.HomepageAdapter
import app.gaming.alerts.ChoiceEntry
import app.gaming.alerts.CloseEntry
import app.gaming.alerts.GamingLimits
import app.ui.binding2.ButtonImageBinding
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.ProfileBindingBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment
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
 * NavigationDestinationListener): one alert shows at a time, none over the login and its PIN offer, and leaving it
 * brings the next.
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

    private fun MainActivity.top(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.last()

    /** The screens on the back stack, by their destinations' names. */
    private fun MainActivity.stack() = nav().currentBackStack.value.map { it.destination }.filter { it !is NavGraph }
        .map { RuntimeEnvironment.getApplication().resources.getResourceEntryName(it.id) }

    private fun View.findViewWithContentDescription(text: String): View =
        arrayListOf<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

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
     * Job: a player's alerts after the login through the login screen come one at a time, once the PIN offer is
     * declined: the questionnaire, then (closed) the new bonus, then the golden wheel waits for her next screen. She
     * leaves the app then and opens it again: the new visit offers the wheel once, which back closes, and the screens
     * after (home's "Rychlé hry" lobby, her bets) bring it no more.
     */
    @Test
    fun alertsAfterTheLoginComeOneAtATime() {
        server.addPlayer("ida@posta.cz", "secret", "p-12", "Ida", "Malá", 1234.75)
        server.setPlayerBonus("p-12", 42, "C")
        server.setGoldenWheel("p-12", 10, false)
        server.questionnaireGuid = "q-7"
        // Home's tiles: "Rychlé hry" leads to the lobby (home shows its error without the two quick bets).
        server.addQuickWager("sportka", "Sportka 3 sloupce", 20, 1, 60, 3, "3 sloupce", "Sance", "1 slosovani", "navic")
        server.addQuickWager("eurojackpot", "Eurojackpot 2 sloupce", 60, 1, 120, 2, "2 sloupce", "1 slosovani")
        server.addHomepageItem("banner", "1x1", server.url() + "/img/lobby.png", "exampleapp://lobby/", "Rychlé hry", "Losování každých pár minut")
        val visit = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = visit.get()
        idle()
        main.toolbarItem(R.id.loggedOutItem).performClick()
        idle()
        val form = DataBindingUtil.getBinding<LoginFormBinding>(main.top().requireView())!!
        form.passwordInput.setText("ida@posta.cz")
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        assertTrue(await { main.top() is OnboardingLoginFragment })
        DataBindingUtil.getBinding<ProfileBindingBase>(main.top().requireView())!!.secondaryButton.performClick()

        assertTrue(await { main.stack() == listOf("home", "ratingDestination") && main.top().view != null })
        main.top().requireView().findViewWithContentDescription(main.getString(R.string.questionnaire_close)).performClick()
        assertTrue(await { main.stack() == listOf("home", "tutorialFinishDestination") && main.top().view != null })
        DataBindingUtil.getBinding<ButtonImageBinding>(main.top().requireView())!!.buttonSecondary.performClick()
        // The golden wheel waits for the player's next screen, once the server has answered the player's coins.
        val queue = app.homeViewModel()
        assertTrue(await { main.stack() == listOf("home") && queue.pendingEntries.any { it is ChoiceEntry } })
        // She leaves the app with the wheel waiting and opens it again: each dialog the new visit offers is counted.
        visit.pause().stop().destroy()
        val reopened = Robolectric.buildActivity(MainActivity::class.java).create()
        val again = reopened.get()
        var offers = 0
        again.nav().addOnDestinationChangedListener { _, to, _ -> if (to.id == R.id.obveNorDialogDestination) offers++ }
        reopened.start().postCreate(null).resume().visible()
        val wheel = "obveNorDialogDestination"
        fun closeTheWheel() {
            if (again.stack().last() != wheel) return
            (again.top() as DialogFragment).requireDialog().window!!.decorView.let { window ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            assertTrue(await { again.stack().last() != wheel })
        }
        fun reached(screen: (List<String>) -> Boolean) = assertTrue(await { again.stack().let { screen(it) || it.last() == wheel } && again.top().view != null })
        val tabs = again.requireViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue(await { offers > 0 || queue.pendingEntries.any { it is ChoiceEntry } })
        closeTheWheel()
        fun View.homeList(): RecyclerView? = (this as? RecyclerView)?.takeIf { it.adapter is HomepageAdapter }
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).homeList() } }
        var lobby: View? = null
        assertTrue(await {
            val list = again.window.decorView.homeList()
            lobby = list?.findViewHolderForAdapterPosition((list.adapter as HomepageAdapter).currentList.indexOfFirst { it.label() == "exampleapp://lobby/" })?.itemView
            lobby != null
        })
        lobby!!.tap()
        reached { it.last() == "lobbyDestination" }
        closeTheWheel()
        again.onBackPressedDispatcher.onBackPressed()
        reached { it == listOf("home") }
        closeTheWheel()
        tabs.requireViewById<View>(R.id.evtaVioGraph).performClick()
        reached { it.size == 2 }
        closeTheWheel()
        tabs.requireViewById<View>(R.id.home).performClick()
        reached { it == listOf("home") }
        closeTheWheel()
        assertEquals(1, offers)
        assertFalse(queue.pendingEntries.any { it is ChoiceEntry })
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
