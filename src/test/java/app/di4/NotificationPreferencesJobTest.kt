/*
 * Walks one player's notification settings through MainActivity, reached by the
 * notification-settings deep link. Setup starts a StubServer, grants the notification permission
 * and logs the player in. The single test gets the NotificationsFragment's BravoVelViewModel and
 * calls it directly: first it toggles Sportka's reminder and checks both the Room row from
 * pushConfigDao and the UI state. Next it saves the marketing purpose and reads it back from the
 * server. Last it opens the TimePickerDialogFragment, takes that dialog's own LotteryPushViewModel
 * and checks that the chosen hour is written to the same row.
 */
package app.di4

import android.Manifest
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.binding2.NumberPickerBinding
import app.login2.LoginViewModel
import app.navigation.getNotificationSettingsUrl
import app.preferences.viewmodel.BravoVelViewModel
import app.timepicker.LotteryPushViewModel
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.settings.notifications.NotificationsFragment
import cz.garrimex.loterie.settings.timepicker.TimePickerDialogFragment
import kotlinx.coroutines.runBlocking
import lottery.notification.NotificationClickInfo
import lottery.notification.NotificationsState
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
import pushconfig.NotificationType
import stubserver.StubServer

/**
 * The notification preferences (opened by the notification centre's deep link) of a logged-in player: a lottery's
 * push switch is stored, the personalised-notifications switch is saved at the consent back end of the stand-in
 * server, and the reminder hour is picked in the time picker.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesJobTest {
    private lateinit var server: StubServer
    /**
     * Re-resolved on each access; gives pushConfigDao and the view-model map.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        // Runs before the login and before MainActivity is built in the test.
        firstRunAlertsAnswered()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.5)
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        // Any result ends the wait; the 200-round await gives up silently.
        await { login.resultEvent.value != null }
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

    /**
     * Null for any state other than Content, and for Content without a Sportka entry, so await can
     * poll uiState until the list has loaded.
     */
    private fun NotificationsState.sportka() =
        (this as? NotificationsState.Content)?.lotterySpecificNotifications?.firstOrNull { it.lotteryTag == LotteryTag.SPORTKA }

    /**
     * Reads Sportka's stored config synchronously; callers dereference it with !!, so a missing
     * row fails the test at that point.
     */
    private fun stored() = runBlocking { app.pushConfigDao().findConfig(LotteryTag.SPORTKA) }

    @Test
    fun lotterySwitchPersonalisedConsentAndReminderHour() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Reaches the screen by the deep-link URI rather than by an action id.
        host.navController.navigate(Uri.parse(getNotificationSettingsUrl()))
        await { host.childFragmentManager.fragments.any { it is NotificationsFragment } }
        // single() fails if more than one NotificationsFragment is attached.
        val screen = host.childFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
        val viewModel = ViewModelProvider(screen)[BravoVelViewModel::class.java]
        await { viewModel.uiState.value.sportka() != null }
        val sportka = viewModel.uiState.value.sportka()!!
        // Rows follow NotificationType.entries in declaration order, and none starts allowed.
        assertEquals(NotificationType.entries, sportka.notificationsWithState.map { it.type })
        assertTrue(sportka.notificationsWithState.none { it.allowed })

        // Sportka's reminder switched on: stored, and the screen shows it with the reminder hour.
        viewModel.updateConsentItem(NotificationClickInfo(LotteryTag.SPORTKA, NotificationType.REMIND, false))
        // A non-null reminderTime is the sign that the update reached the UI state.
        await { viewModel.uiState.value.sportka()?.reminderTime != null }
        assertTrue(stored()!!.isRemindEnabled)
        // With rows in entries order, this list holds only if there are three types with REMIND
        // second: the middle flag alone flipped to true.
        assertEquals(listOf(false, true, false), viewModel.uiState.value.sportka()!!.notificationsWithState.map { it.allowed })

        // The personalised-notifications switch goes to the consent back end.
        viewModel.updatePurposeConsent(Purpose.PUSH_NOTIFICATION_MARKETING, true)
        // Waits for any status, then checks the value separately, so a wrong status fails with
        // both values shown.
        await { server.consentStatus("pushnotificationmarketing") != null }
        assertEquals("consented", server.consentStatus("pushnotificationmarketing"))

        // The reminder row opens the time picker on the stored hour; the chosen hour is saved and the picker closes.
        val before = stored()!!.hour
        viewModel.emitLotteryTag(LotteryTag.SPORTKA)
        await { picker(host) != null }
        val dialog = picker(host)!!
        val pickerModel = ViewModelProvider(dialog)[LotteryPushViewModel::class.java]
        // Waiting for resultData ensures the number picker has been bound before its value is
        // read.
        await { pickerModel.resultData.value != null }
        val binding = dialog.view!!.let { androidx.databinding.DataBindingUtil.getBinding<NumberPickerBinding>(it) }!!
        assertEquals(before, binding.numberPicker.value)
        // Always differs from the stored hour: 18 becomes 19, and any other hour, such as 7,
        // becomes 18.
        val chosen = if (before == 18) 19 else 18
        pickerModel.setShares(chosen)
        // The click on the binding's cancelButton is what the test expects to store the hour and
        // close the picker.
        binding.cancelButton.performClick()
        // Both conditions must hold in the same round, since the row could be saved before the
        // dialog is removed.
        await { stored()!!.hour == chosen && picker(host) == null }
        assertEquals(chosen, stored()!!.hour)
        assertEquals(null, picker(host))
    }

    /**
     * Null when no time picker is attached to the nav host.
     */
    private fun picker(host: NavHostFragment) =
        host.childFragmentManager.fragments.filterIsInstance<TimePickerDialogFragment>().firstOrNull()
}
