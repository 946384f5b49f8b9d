/*
 * Opens the settings graph in MainActivity and reads its data-bound screen once the pending
 * bindings are applied. Without a PIN activation one switch must be off, another hidden, and three
 * buttons hidden; clicking the first switch must move navigation into the PIN flow graph.
 */
package app.di4

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ids.Constants
import binding2.SettingsFragmentBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.settings.fragment.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The security settings' switches are bound to their view model both ways: without a PIN activation the PIN login
 * switch is off and the automatic login switch hidden; turning the PIN login on starts the PIN onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSwitchesJobTest {
    /**
     * Started before and stopped after each test.
     */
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

    /**
     * Unlike the other awaits, this returns silently after 200 rounds, so each caller must check
     * the outcome itself.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun pinLoginSwitchStartsThePinOnboarding() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.settingsGraph)
        // If the screen never appears, single below throws instead.
        await { host.childFragmentManager.fragments.any { it is SettingsFragment && it.view != null } }
        val screen = host.childFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val binding = DataBindingUtil.getBinding<SettingsFragmentBinding>(screen.requireView())!!
        // Waits until data binding has pushed the view model's values into the views, so the
        // checks read bound state.
        await { !binding.hasPendingBindings() }
        assertFalse(binding.notificationsSwitch.isChecked)
        assertEquals(View.GONE, binding.offersSwitch.visibility)
        // The three buttons that nothing handles stay hidden (a tap on them did nothing).
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(binding.cancelButton, binding.resetButton, binding.saveButton).map { it.visibility })

        // The switch's click goes through its binding to the view model, which starts the PIN
        // onboarding.
        binding.notificationsSwitch.performClick()
        // The PIN flow is a nested graph, so its id is on the parent of the current destination,
        // not on the destination.
        await { host.navController.currentDestination?.parent?.id == Constants.pinFlow }
        assertEquals(Constants.pinFlow, host.navController.currentDestination?.parent?.id)
    }
}
