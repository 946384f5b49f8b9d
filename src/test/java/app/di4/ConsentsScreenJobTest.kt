package app.di4

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.consent2.ConsentsViewModel
import app.consents.ConsentsUiState
import app.login2.LoginViewModel
import cz.garrimex.loterie.settings.consents.ui.ConsentsFragment
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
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

/**
 * The consents screen (consentSettingsDestination) of a logged-in player: it shows the consents the back end of the
 * stand-in server holds, and a switch's change is saved there. The main screen's consents banner opens it by its link.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentsScreenJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun ConsentsViewModel.statuses() =
        (consentsStateFlow.value as? ConsentsUiState.Loaded)?.consents?.associate { it.purpose to it.status }

    @Test
    fun consentsComeFromTheServerAndASwitchSavesThere() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        server.setConsent("analytics", "consented")
        server.setConsent("marketing", "revoked")
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(NavigationActions.consentSettings(false))
        await { host.childFragmentManager.fragments.any { it is ConsentsFragment } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<ConsentsFragment>().single()
        val viewModel = ViewModelProvider(screen)[ConsentsViewModel::class.java]
        await { viewModel.statuses()?.get(Purpose.ANALYTICS) == LocalConsentStatus.CONSENTED }
        val shown = viewModel.statuses()!!
        assertEquals(listOf(Purpose.FUNCTIONAL, Purpose.ANALYTICS, Purpose.MARKETING, Purpose.THIRD_PARTY_CONTENT), shown.keys.toList())
        assertEquals(LocalConsentStatus.CONSENTED, shown[Purpose.ANALYTICS])
        assertEquals(LocalConsentStatus.REVOKED, shown[Purpose.MARKETING])

        // The marketing switch turned on: the back end holds it and the screen shows it given.
        val marketing = (viewModel.consentsStateFlow.value as ConsentsUiState.Loaded).consents.single { it.purpose == Purpose.MARKETING }
        viewModel.onConsentChanged(marketing, true)
        await { viewModel.statuses()?.get(Purpose.MARKETING) == LocalConsentStatus.CONSENTED }
        assertEquals("consented", server.consentStatus("marketing"))
        assertEquals(LocalConsentStatus.CONSENTED, viewModel.statuses()!![Purpose.MARKETING])
    }

    /**
     * A player with no consents stored sees the banner; a tap on its link "souhlasy", where the user sees it, opens the
     * consents screen as opened from the bar. On a large phone the link ends its first line, where the chat button
     * (shown for a player) stood over it.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun theBannersLinkOpensTheConsentsScreenFromTheBar() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        server.setPlayerRestricted(false) // a restricted player's check screen would come first and hold the banner back
        val login = loginViewModelSubmitted("ann@example.cz", "secret")
        await { login.resultEvent.value != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val text = main.requireViewById<TextView>(R.id.textConsent)
        await { (text.parent as View).visibility == View.VISIBLE && text.text.isNotEmpty() && text.layout != null }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the banner's slide-in
        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        val link = (spanned.getSpanStart(span) + spanned.getSpanEnd(span)) / 2
        val line = text.layout.getLineForOffset(link)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(link)
        val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.consentSettingsDestination, host.navController.currentDestination!!.id)
        assertEquals(true, host.navController.currentBackStackEntry!!.arguments!!.getBoolean("fromConsentsBar"))
        await { host.childFragmentManager.fragments.any { it is ConsentsFragment && it.view != null } }
    }
}
