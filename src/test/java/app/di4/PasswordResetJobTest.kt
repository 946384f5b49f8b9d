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
import app.ui.binding2.OtpBinding
import app.password.PasswordRuleAdapter
import password.rules.PasswordRule
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.passwordreset.ResetPasswordFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The password reset that the server asks for at login: the login screen opens the reset screen (its graph in the main
 * graph) with the phone the code went to; the code and a new password that meets the rules log the player in, and the
 * PIN onboarding follows.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordResetJobTest {
    private lateinit var server: StubServer
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.addPlayer("eva@example.cz", "oldPass11", "p-9", "Eva", "Novak", 40.0)
        server.requirePasswordReset("eva@example.cz", "+420 600 111 222")
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(160) {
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

    /** Logs in with the old password through the login screen; the server's answer opens the reset screen. */
    private fun openReset(): ResetPasswordFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_to_login)
        idle()
        val form = DataBindingUtil.getBinding<LoginFormBinding>((host.childFragmentManager.fragments.single() as LoginFragment).requireView())!!
        form.passwordInput.setText("eva@example.cz")
        form.codeInput.setText("oldPass11")
        form.confirmButton.performClick()
        return await { host.childFragmentManager.fragments.lastOrNull() as? ResetPasswordFragment }!!
    }

    /** Types the code and the new password twice, and confirms once the button is enabled. */
    private fun submit(screen: OtpBinding, code: String, password: String) {
        screen.otpEntry.setOtpText(code)
        val (newPassword, repeat) = screen.root.withDescendants().filterIsInstance<TextInputEditText>()
        newPassword.setText(password)
        repeat.setText(password)
        assertNotNull(await { screen.resendButton.takeIf { it.isEnabled } })
        screen.resendButton.performClick()
    }

    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message))?.text?.toString()

    @Test
    fun resetAtLoginSetsTheNewPasswordAndLogsIn() {
        val screen = DataBindingUtil.getBinding<OtpBinding>(openReset().requireView())!!
        assertTrue(screen.subtitleText.text.toString(), screen.subtitleText.text.contains("+420 600 111 222"))

        submit(screen, server.resetCodeSentTo("eva@example.cz"), "newPass22")
        val user = await { loggedUser() }!!
        assertEquals("p-9", user.playerId)
        // A first login on this device goes on to the PIN onboarding; the server now holds the new password.
        assertNotNull(await { host.navController.currentDestination?.takeIf { it.parent?.id == R.id.pinFlow } })
        assertNull(server.resetCodeSentTo("eva@example.cz"))
    }

    @Test
    fun passwordRulesAndRefusedResets() {
        val screen = DataBindingUtil.getBinding<OtpBinding>(openReset().requireView())!!
        val code = server.resetCodeSentTo("eva@example.cz")

        // A password that breaks the rules: its rows show which rule fails, and the confirm button stays off.
        screen.otpEntry.setOtpText(code)
        val (newPassword, repeat) = screen.root.withDescendants().filterIsInstance<TextInputEditText>()
        newPassword.setText("short!")
        repeat.setText("short!")
        val rules = await { (screen.resultList.adapter as PasswordRuleAdapter).currentList.takeIf { it.size == 4 } }!!
        assertEquals(
            mapOf(PasswordRule.NUMBER to false, PasswordRule.LENGTH to false, PasswordRule.LETTER to true, PasswordRule.SPECIAL_CHAR to false),
            rules.associate { it.property to it.isSatisfied })
        assertEquals(main.getString(R.string.strength_hint), screen.infoText.text.toString())
        assertFalse(screen.resendButton.isEnabled)

        // A wrong code: the server refuses it and the screen tells so.
        submit(screen, if (code == "000000") "111111" else "000000", "newPass22")
        assertEquals(main.getString(R.string.otpIncorrectMessage), await { dialogMessage() })
        // Its button, in Czech ("HIDE" stood there), closes it.
        val hide = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals("Skrýt", hide.text.toString())
        hide.performClick()
        idle()
        assertNull(dialogMessage())

        // The old password again: refused as the same as the previous one; nobody is logged in.
        submit(screen, code, "oldPass11")
        assertEquals(main.getString(R.string.error_same_password), await { dialogMessage() })
        assertNull(loggedUser())
    }
}
