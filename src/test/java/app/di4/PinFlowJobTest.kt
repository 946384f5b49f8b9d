package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ids.OnboardingSimpleLoginGraphArgs
import app.preferences.LoggedUser
import app.preferences.UserRepository
import app.ui.binding2.ButtonTextBinding
import app.ui.binding2.ImageTextBinding
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.MotionPinBinding
import app.ui.binding2.PinKeyboardBinding2
import app.ui.binding2.PinKeyboardBindingBase
import app.ui.binding2.ProfileBindingBase
import app.ui.binding2.SettingsBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.biometry.BiometryFragment
import cz.garrimex.loterie.user.checkpin.CheckPinFragment
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.myaccount.MyAccountFragment
import cz.garrimex.loterie.user.choosepin.ChoosePinFragment
import cz.garrimex.loterie.user.model.enums.ChoosePinTitle
import cz.garrimex.loterie.user.model.enums.PinFlowType
import cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment
import cz.garrimex.loterie.user.pindialog.WeakPinDialogFragment
import cz.garrimex.loterie.user.simplelogin.SimpleLoginFragment
import cz.garrimex.powerauth.view.PowerAuthKeyboardView
import cz.garrimex.powerauth.view.PowerAuthPinView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubserver.StubServer

/**
 * The PIN flow as the login screen (the toolbar's login item) starts it after a first password login: the device
 * activation (registered with the stand-in server), the PIN chosen and confirmed, the biometry step, and then, after a
 * logout, the quick login by PIN, whose signature the server checks against the activation.
 */
@RunWith(RobolectricTestRunner::class)
class PinFlowJobTest {
    private lateinit var server: StubServer
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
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

    private inline fun <reified F : Fragment> screen(): F =
        await { host.childFragmentManager.fragments.lastOrNull() as? F } ?: error("no ${F::class.simpleName}: ${host.childFragmentManager.fragments}")

    private fun <B : ViewDataBinding> Fragment.binding(): B = DataBindingUtil.getBinding(requireView())!!

    /** Types the PIN key by key, as the keyboard does. */
    private fun PowerAuthPinView.type(pin: String) {
        (1..pin.length).forEach { setPin(pin.take(it)) }
        idle()
    }

    /**
     * Taps the keypad's [keys] ('<' the backspace) where the user sees them, the screen swiped to its end for a key
     * below its visible part and to its start for one above (on a small screen the last row, 0 and backspace, lay
     * under the consents banner or the chat button, and nothing scrolled).
     */
    private fun PowerAuthKeyboardView.tap(keys: String) = keys.forEach { key ->
        val view = requireViewById<View>(if (key == '<') R.id.backspaceButton else keyIds[key - '0'])
        generateSequence(view.parent as? View) { it.parent as? View }.filterIsInstance<ScrollView>().firstOrNull()?.run {
            val box = Rect().also { view.getDrawingRect(it); offsetDescendantRectToMyCoords(view, it) }
            if (box.bottom > scrollY + height - paddingBottom) scrollTo(0, getChildAt(0).height) else if (box.top < scrollY) scrollTo(0, 0)
        }
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        idle()
    }

    private val keyIds = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)

    /** The title alone shown, once the titles' transition has ended: it moves at each frame drawn, by the time since the last. */
    private fun MotionPinBinding.showsOnly(title: Int): Boolean {
        motionLayout.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        idle()
        return listOf(textFirst, textSecond).filter { it.isShown }.map { it.text.toString() } == listOf(main.getString(title))
    }

    private fun loggedUser(): LoggedUser? {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return runBlocking { UserRepository(app.userDao()).observeState().first() } as? LoggedUser
    }

    /** The first password login on this device opens the PIN flow's activation; it is accepted up to the PIN choice. */
    private fun loginAndActivate(): ChoosePinFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.toolbarItem(R.id.loggedOutItem).performClick()
        idle()
        val form = host.childFragmentManager.fragments.single().binding<LoginFormBinding>()
        form.passwordInput.setText("ann@example.cz")
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        screen<OnboardingLoginFragment>().binding<ProfileBindingBase>().primaryButton.performClick()
        return screen()
    }

    private fun biometry(available: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)
        val shadow = Shadow.extract<ShadowBiometricManager>(manager)
        shadow.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        shadow.setCanAuthenticate(available)
    }

    @Test
    fun pinSetUpAfterLoginThenQuickLoginByPin() {
        biometry(true)
        val choose = loginAndActivate().binding<MotionPinBinding>()
        // The choice shows one title at a time: "Zvolte PIN", then, once a PIN is typed, "Zadejte PIN znovu".
        assertTrue(choose.showsOnly(R.string.pin_choose_title))
        // Typed on the keypad, a slip mended with the backspace (right of 0, where the chat button stood over it).
        choose.keyboardView.tap("729<90")
        assertNotNull(await { choose.showsOnly(R.string.pin_confirm_title).takeIf { it } })
        choose.pinView.type("7290")

        // The biometry step enrols the device's biometry with the PIN and ends the flow, the player logged in on home.
        screen<BiometryFragment>().binding<ImageTextBinding>().buttonFirst.performClick()
        biometry(false)
        assertNotNull(await { (host.navController.currentDestination?.id == R.id.home).takeIf { it } })

        // Logged out from the account (the toolbar's balance), the player's next login from the toolbar is the quick one.
        await { main.toolbarMenuItem(R.id.balanceItem).isVisible.takeIf { it } }
        main.toolbarItem(R.id.balanceItem).performClick()
        screen<MyAccountFragment>().binding<SettingsBinding>().keypadButton5.performClick()
        await { (main.toolbarMenuItem(R.id.loggedOutItem).isVisible && loggedUser() == null).takeIf { it } }
        main.toolbarItem(R.id.loggedOutItem).performClick()
        val quick = screen<SimpleLoginFragment>().binding<PinKeyboardBindingBase>()

        // A wrong PIN typed on the keypad is refused: the PIN is cleared, nobody is logged in, and the attempts left
        // stand in sight above the keypad scrolled to its end (they stood at the screen's top, scrolled away).
        quick.keyboardView.tap("1350")
        assertNotNull(await { quick.pinView.getPin().toString().takeIf { it.isEmpty() } })
        assertEquals(null, loggedUser())
        assertEquals("Zbývají 4 pokusy", await { quick.subtitleView.text.toString().takeIf { it.isNotEmpty() } })
        val scroll = quick.subtitleView.parent.parent as ScrollView
        assertTrue(scroll.scrollY > 0 && quick.subtitleView.top >= scroll.scrollY && quick.subtitleView.bottom <= scroll.scrollY + scroll.height)
        // The PIN's 0 is tapped on the keypad's last row, which on a small screen lay under the consents banner.
        assertTrue(main.requireViewById<View>(R.id.textConsent).isShown)
        quick.keyboardView.tap("7290")
        val user = await { loggedUser() }
        assertEquals("p-7", user!!.playerId)
        // The quick login closes itself and the login screen below it.
        assertNotNull(await { host.childFragmentManager.fragments.none { it is SimpleLoginFragment || it is LoginFragment }.takeIf { it } })
    }

    @Test
    fun weakPinWarnsAndAWrongPinIsRefused() {
        biometry(false)
        val chooseFragment = loginAndActivate()
        val choose = chooseFragment.binding<MotionPinBinding>()

        // A weak PIN asks first; "Zvolit jiný" keeps the choice at its first step.
        choose.pinView.type("1111")
        val choice = screen<WeakPinDialogFragment>().binding<ButtonTextBinding>().buttonFirst
        assertEquals(main.getString(R.string.pin_weak_change), choice.text)
        choice.performClick()
        idle()
        assertEquals(ChoosePinTitle.CHOOSE, chooseFragment.viewModelTitle())

        choose.pinView.type("7294")
        choose.pinView.type("7294")
        await { host.childFragmentManager.fragments.none { it is ChoosePinFragment }.takeIf { it } }

        // Changing the PIN starts with the PIN check: a wrong PIN is refused, with the attempts left counted.
        host.navController.navigate(R.id.pinFlow, OnboardingSimpleLoginGraphArgs(PinFlowType.CHANGE_PASSWORD).toBundle())
        val check = screen<CheckPinFragment>()
        val keypad = check.binding<PinKeyboardBinding2>().keyboardView
        keypad.tap("0000")
        // Its last row, scrolled to, stands whole above the chat button (it lay partly under it, the button under both).
        val zero = IntArray(2).also { keypad.requireViewById<View>(R.id.key0).getLocationInWindow(it) }[1] + keypad.requireViewById<View>(R.id.key0).height
        val chatTop = IntArray(2).also { main.requireViewById<View>(R.id.chatButton).getLocationInWindow(it) }[1]
        assertTrue(zero <= chatTop)
        assertNotNull(await { check.attemptsLeft()?.takeIf { it == 4 } })
        // The attempts left stand whole in the window above the chat button, under the dots, with the keypad still at its
        // 0 (they stood above the title, scrolled away); the backspace has its word.
        val left = check.binding<PinKeyboardBinding2>().textSecond
        assertEquals("Zbývají 4 pokusy", left.text.toString())
        val seen = Rect()
        assertTrue(left.getGlobalVisibleRect(seen) && seen.height() == left.height && seen.bottom <= chatTop)
        assertEquals("Smazat", keypad.requireViewById<View>(R.id.backspaceButton).contentDescription)
        assertEquals("", check.binding<PinKeyboardBinding2>().pinView.getPin().toString())
        assertTrue(host.childFragmentManager.fragments.last() is CheckPinFragment)
    }

    private fun ChoosePinFragment.viewModelTitle() =
        androidx.lifecycle.ViewModelProvider(this)[app.pin2.ChoosePinViewModel::class.java].title.value

    private fun CheckPinFragment.attemptsLeft() =
        androidx.lifecycle.ViewModelProvider(this)[app.pin.CheckPinViewModel::class.java].getAttemptsLeftEvent().value
}
