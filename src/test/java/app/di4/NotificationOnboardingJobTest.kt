/*
 * Drives the push opt-in prompt end to end under Robolectric. Before each test, a StubServer is
 * started, a player is registered, and that player logs in through a LoginViewModel taken from the
 * Hilt view-model map. Each test then builds MainActivity, navigates to the registration-status
 * destination and takes the NotificationsDialogFragment's own view model. The tests call that view
 * model's consent methods directly and poll until the dialog leaves the nav host. They then
 * compare the consent the server recorded with the status in the local consent repository.
 */
package app.di4

import android.Manifest
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import cz.garrimex.loterie.notificationcenter.data.dialog.NotificationsDialogFragment
import app.notification.NotificationOnboardingViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.bravovel.model.LocalConsentStatus
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The push opt-in prompt in MainActivity's graph: the logged-in player's answer goes to the consent back end of the
 * stand-in server and into the local consent store.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationOnboardingJobTest {
    private lateinit var server: StubServer
    /**
     * A getter, so the application's generated component is looked up again on every use; the cast
     * to AppComponent is what exposes consentRepository and the view-model map.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        // Started first, so the login at the end of this method has a server holding the player.
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        // The view model is built outside any fragment, with an empty SavedStateHandle; the !!
        // fails setup if the map has no LoginViewModel entry.
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        // Any result event ends the wait, success or not.
        await { login.resultEvent.value != null }
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 200 rounds of idling the main looper, checking, then sleeping 50 ms, which is roughly
     * 10 s; on timeout it returns quietly, so a missed condition only shows as a later failed
     * assertion.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Set only by openPrompt; calling prompt() before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /** Opens the prompt from home and returns its view model (the one its buttons call). */
    private fun openPrompt(): NotificationOnboardingViewModel {
        // setup() takes the activity to resumed; the idle that follows runs the work it posted, so
        // the nav host is ready.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav: NavController = host.navController
        nav.navigate(NavigationActions.registrationStatus())
        // Navigation to a dialog destination attaches the fragment asynchronously, hence the wait.
        await { prompt() != null }
        // Scoped to the dialog fragment, so this returns the same instance the fragment holds.
        return ViewModelProvider(prompt()!!)[NotificationOnboardingViewModel::class.java]
    }

    /**
     * Null once the dialog has been dismissed and removed from the child fragment manager.
     */
    private fun prompt() = host.childFragmentManager.fragments.filterIsInstance<NotificationsDialogFragment>().firstOrNull()

    private fun localStatus() = runBlocking { app.consentRepository().getConsent(null, Purpose.PUSH_NOTIFICATION_MARKETING).status }

    @Test
    fun allowingNotificationsConsentsAtTheServerAndCloses() {
        val viewModel = openPrompt()
        viewModel.requestConsent()
        // The dialog closing is taken as the sign that the consent call has finished.
        await { prompt() == null }
        assertEquals("consented", server.consentStatus("pushnotificationmarketing"))
        assertEquals(LocalConsentStatus.CONSENTED, localStatus())
        assertNull(prompt())
    }

    @Test
    fun aRefusedSaveLeavesTheConsentUngivenAndLaterSendsNothing() {
        // The back end refuses the save: the prompt still closes, but the consent is rolled back, not given.
        server.failWith(500)
        openPrompt().requestConsent()
        await { prompt() == null }
        // Called only after the first prompt has closed, before the postpone step runs.
        server.failWith(0)
        assertNull(prompt())
        assertNull(server.consentStatus("pushnotificationmarketing"))
        // Only CONSENTED is ruled out; the exact rolled-back status is not pinned.
        assertNotEquals(LocalConsentStatus.CONSENTED, localStatus())

        // "Maybe later" closes the prompt and sends nothing.
        openPrompt().postponeConsent()
        await { prompt() == null }
        assertNull(prompt())
        assertNull(server.consentStatus("pushnotificationmarketing"))
    }
}
