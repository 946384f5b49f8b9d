/*
 * Opens the subscription name sheet through the navigation action with an initial name, then types
 * a new name and submits it. It then reads the result from the saved state of the back-stack entry
 * that was current before navigating. Polling is used throughout because the sheet, its binding
 * and the result appear only after the main looper runs.
 */
package cz.garrimex.loterie.subscriptions.name

import app.di4.firstRunAlertsAnswered
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.bindings.InputFormBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ticketui.subscription.SubscriptionNameResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import subscription2.ViewIds

/** The subscription's name sheet: a new name, passed by the stand-in server's bad-word check, goes back to its opener. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionNameSheetTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    @Test
    fun aNewNameGoesBackToTheScreenThatOpenedTheSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // This is captured before navigate, so it is the opener's entry; the sheet's result is
        // read from this entry's saved state handle.
        val opener = host.navController.currentBackStackEntry!!
        host.navController.navigate(ViewIds.action_to_subscription_name, bundleOf("name" to "Nedelni"))
        // The sheet fragment exists only once the main looper has processed the navigation.
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<SubscriptionNameDialogFragment>().singleOrNull() }
        val form = await { sheet.view?.let { DataBindingUtil.getBinding<InputFormBinding>(it) } }
        assertEquals("Nedelni", form.inputField.text.toString())

        form.inputField.setText("Patecni")
        // The click waits until the submit button is enabled, so it happens only once the form
        // accepts the new text.
        await { form.submitButton.takeIf { it.isEnabled } }.performClick()

        // If the result is never stored under this key, the await throws after its tries run out.
        val result = await { opener.savedStateHandle.get<SubscriptionNameResult>("KEY_SUBSCRIPTION_NAME") }
        assertEquals(SubscriptionNameResult("Patecni", true), result)
    }
}
