package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.preferences.LoggedUser
import app.preferences.UserRepository
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.ProfileBindingBase
import app.ui.binding2.SettingsBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.myaccount.MyAccountFragment
import cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import stubserver.StubServer

/**
 * The login screen as the toolbar's login item opens it: the form binds through the user module's data-binding mapper,
 * and the confirm button logs the player in against the stand-in server, or shows the refusal. The PIN offer declined,
 * the player is on home; the toolbar's balance opens the account screen, whose logout leaves the player on home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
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

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.withDescendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).withDescendants() } } ?: emptyList())

    private fun loggedUser(): LoggedUser? {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return runBlocking { UserRepository(app.userDao()).observeState().first() } as? LoggedUser
    }

    @Test
    fun passwordLoginThroughTheScreen() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The toolbar's login item opens the login.
        main.toolbarItem(R.id.loggedOutItem).performClick()
        idle()
        val login = host.childFragmentManager.fragments.single() as LoginFragment
        assertEquals(main.getString(R.string.login_title), main.supportActionBar!!.title) // not home's
        val form = DataBindingUtil.getBinding<LoginFormBinding>(login.requireView())!!
        // The forgotten password is open to an empty form; the confirm waits for a valid e-mail and password.
        assertTrue(form.resendButton.isEnabled)
        assertFalse(form.confirmButton.isEnabled)

        // A wrong password: the refusal shows in a snackbar and nobody is logged in.
        form.passwordInput.setText("ann@example.cz")
        form.codeInput.setText("wrong-password")
        idle()
        assertTrue(form.confirmButton.isEnabled)
        form.confirmButton.performClick()
        val refusal = await {
            main.window.decorView.withDescendants().filterIsInstance<TextView>()
                .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }
        }
        assertTrue(refusal!!.text.isNotEmpty())
        assertEquals(null, loggedUser())

        // The right password stores the player's session; the PIN offer takes the login's place, and "Teď ne" leaves
        // the player on home.
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        val user = await { loggedUser() }!!
        assertEquals("p-7" to "Lee", user.playerId to user.lastName)
        val offer = await { host.childFragmentManager.fragments.lastOrNull() as? OnboardingLoginFragment }!!
        DataBindingUtil.getBinding<ProfileBindingBase>(offer.requireView())!!.secondaryButton.performClick()
        assertEquals(R.id.home, await { host.navController.currentDestination?.id?.takeIf { it == R.id.home } })

        // The toolbar's balance opens the account screen, which shows the player's name and balance.
        await { main.toolbarMenuItem(R.id.balanceItem).isVisible.takeIf { it } }
        main.toolbarItem(R.id.balanceItem).performClick()
        val account = await { host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment }!!
        val profile = DataBindingUtil.getBinding<SettingsBinding>(account.requireView())!!
        assertEquals("Ann Lee", await { profile.labelText2.text?.toString()?.takeIf { it.isNotEmpty() } })
        assertTrue(profile.labelText4.text.toString(), await { profile.labelText4.text?.takeIf { it.startsWith("125") } } != null)

        // The logout closes the account onto home, and the toolbar offers the login again.
        profile.keypadButton5.performClick()
        assertEquals(R.id.home, await { host.navController.currentDestination?.id?.takeIf { it == R.id.home && loggedUser() == null } })
        await { main.toolbarMenuItem(R.id.loggedOutItem).isVisible.takeIf { it } }
        main.toolbarItem(R.id.loggedOutItem)
    }
}
