/*
 * Setup starts the server and logs a player in before every test, so both tests run logged in.
 * openInbox builds MainActivity, navigates to newsGraph, waits for the NotificationCenterFragment
 * and returns its view model. Each test sets the marketing consent and inbox messages on the
 * server before calling openInbox. The tests then poll the view model's ui state and the server's
 * records.
 */
package app.di4

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.notificationcenter.ui.NotificationCenterFragment
import cz.garrimex.loterie.notificationcenter.ui.detail.NotificationCenterMessageFragment
import inbox.InboxViewModel
import cz.garrimex.loterie.settings.notifications.NotificationsFragment
import notificationcenter.ui.IdleState
import notificationcenter.ui.LoadedState
import notificationcenter.ui.NotificationCenterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The notification centre (the news graph) of a logged-in player: with marketing notifications allowed it lists
 * the app-inbox messages of the stand-in server and a tapped one opens its detail; without, it asks for them, and its button opens the notification
 * preferences.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterJobTest {
    private lateinit var server: StubServer
    /**
     * Set by openInbox; detail() reads it, so openInbox must run first.
     */
    private lateinit var host: NavHostFragment
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // The player is added before the login is submitted, so the server knows the address and
        // code.
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value != null }
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns silently after 200 tries, 50 ms apart; the assertions that follow are what fail a
     * test.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun openInbox(): NotificationCenterViewModel {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling here lets the activity's startup work settle before navigation.
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.newsGraph)
        await { host.childFragmentManager.fragments.any { it is NotificationCenterFragment } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<NotificationCenterFragment>().single()
        // The provider uses the fragment as owner, so a view model of this class already held in
        // its store is returned instead of a new one.
        return ViewModelProvider(screen)[NotificationCenterViewModel::class.java]
    }

    @Test
    fun inboxListsTheServersMessages() {
        // Consent is set before the inbox opens, since the ui state polled below follows from it.
        server.setConsent("pushnotificationmarketing", "consented")
        // Messages are added in the order the list is later expected to show, m-1 first.
        server.addInboxMessage("m-1", "Výhra!", "Vyhráli jste 100 Kč.", 1_700_000_000)
        server.addInboxMessage("m-2", "Nový jackpot", "Sportka: 50 milionů.", 1_700_100_000)
        val viewModel = openInbox()
        // The drawer's news item counts them.
        val badge = host.requireActivity().requireViewById<NavigationView>(R.id.navigationView).menu.findItem(R.id.newsGraph)
            .actionView!!.findViewById<TextView>(R.id.textBadgeCount)!!
        // Two unread messages on the server should give the badge the text "2".
        await { badge.text == "2" }
        assertEquals("2" to TextView.VISIBLE, badge.text.toString() to badge.visibility)
        await { viewModel.getUiState().value is LoadedState }
        val messages = (viewModel.getUiState().value as LoadedState).messages
        assertEquals(listOf("m-1", "m-2"), messages.map { it.id })
        assertEquals(listOf("Výhra!", "Nový jackpot"), messages.map { it.content?.title })
        // Neither message has been read yet.
        assertEquals(listOf(false, false), messages.map { it.read })

        // A tapped message is marked read at the server and opens its detail, which offers the next one.
        viewModel.markAsRead(messages[0])
        await { detail() != null }
        // The detail's InboxViewModel is taken from the detail fragment's own scope.
        val detailModel = ViewModelProvider(detail()!!)[InboxViewModel::class.java]
        // Waits for all three together: the message loaded, a next one available (m-2), and the
        // server recording m-1 as read.
        await { detailModel.uiState.value.message != null && detailModel.uiState.value.nextAvailable && server.inboxMessageRead("m-1") }
        assertEquals("m-1", detailModel.uiState.value.message?.id)
        assertEquals(true, detailModel.uiState.value.nextAvailable)
        assertEquals(true, server.inboxMessageRead("m-1"))
    }

    /**
     * Returns null until a detail fragment is attached to the nav host.
     */
    private fun detail() = host.childFragmentManager.fragments.filterIsInstance<NotificationCenterMessageFragment>().firstOrNull()

    @Test
    fun withoutMarketingConsentTheInboxAsksAndOpensTheNotificationPreferences() {
        server.setConsent("pushnotificationmarketing", "revoked")
        server.addInboxMessage("m-1", "Výhra!", "Vyhráli jste 100 Kč.", 1_700_000_000)
        val viewModel = openInbox()
        // With consent revoked, the state settles to IdleState even though a message exists on the
        // server.
        await { viewModel.getUiState().value == IdleState }
        assertEquals(IdleState, viewModel.getUiState().value)

        // The prompt's button: the notification preferences open (by their deep link).
        viewModel.notifyRefresh()
        await { host.childFragmentManager.fragments.any { it is NotificationsFragment } }
        assertEquals(true, host.childFragmentManager.fragments.any { it is NotificationsFragment })
    }
}
