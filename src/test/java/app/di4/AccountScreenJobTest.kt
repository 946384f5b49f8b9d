/*
 * Logs a player in through the toolbar's logged-out item and the login form, then goes through
 * every control of the account screen in one test. Between steps it pops the back stack and waits
 * for the account screen to be on top again. State is read from two sides: the nav host's
 * fragments and views, and the app's own stores (the user DAO for the login, the settings store
 * for the balance switch). Both stores are reached through the application's generated component.
 * Every wait goes through await, which idles the main looper and retries up to 100 times.
 */
package app.di4

import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import cz.garrimex.loterie.user.topup.TopUpDialogFragment
import cz.garrimex.loterie.user.widget.WidgetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/**
 * The account screen's controls with a player logged in, as the toolbar's balance opens the screen: each widget button opens
 * the operator's page of that widget with the player's session, the deposit opens the top-up choice, the
 * balance switch stores its setting, the responsible-gaming button opens the hub, and the logout button ends the
 * session and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenJobTest {
    /**
     * Started before and stopped after each test, so only the player added here exists.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of the shadow clock.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Up to 100 tries, idling before each try and sleeping 50 ms after a miss; returns null on
     * timeout, and the callers' !! turns that into a failure.
     */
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

    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    /**
     * Returns null both when logged out and when the stored state is not a LoggedUser; the last
     * step takes null as the end of the session.
     */
    private fun loggedUser(): LoggedUser? = runBlocking { UserRepository(app.userDao()).observeState().first() } as? LoggedUser

    @Test
    fun accountControlsReachTheirScreens() {
        // An unrestricted player's deposit opens the top-up choice, not the identity verification.
        server.setPlayerRestricted(false)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.toolbarItem(R.id.loggedOutItem).performClick()
        idle()
        // The login screen must be the only child fragment at this point, which single() checks.
        val form = DataBindingUtil.getBinding<LoginFormBinding>((host.childFragmentManager.fragments.single() as LoginFragment).requireView())!!
        form.passwordInput.setText("ann@example.cz")
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        await { loggedUser() }!!
        // The PIN offer declined, the toolbar's balance opens the account.
        val offer = await { host.childFragmentManager.fragments.lastOrNull() as? OnboardingLoginFragment }!!
        DataBindingUtil.getBinding<ProfileBindingBase>(offer.requireView())!!.secondaryButton.performClick()
        // The balance item becomes visible only after the login; takeIf turns false into null, so
        // await keeps waiting.
        await { main.toolbarMenuItem(R.id.balanceItem).isVisible.takeIf { it } }
        main.toolbarItem(R.id.balanceItem).performClick()
        val account = await { host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment }!!
        val profile = DataBindingUtil.getBinding<SettingsBinding>(account.requireView())!!
        await { profile.labelText2.text?.takeIf { it.isNotEmpty() } }
        // The screen's title, and the words above the player's name and balance.
        assertEquals(listOf(R.string.my_account_title, R.string.my_account_name, R.string.menu_balance).map(main::getString),
            listOf(profile.titleText, profile.labelText1, profile.labelText3).map { it.text.toString() })

        // Each widget button opens the widget's page (its name and the player's session in the page's preferences).
        val widgets = listOf(
            profile.keypadButton1 to "neodl=securitysettings", profile.keypadButton2 to "neodl=BonusOffers",
            profile.keypadButton3 to "neodl=DocumentUpload", profile.keypadButton6 to "neodl=MyBonuses",
            profile.keypadButton7 to "neodl=ChangePassword", profile.keypadButton8 to "neodl=Details",
            profile.keypadButton10 to "neodl=TransactionsHistory", profile.keypadButton11 to "neodl=Withdraw",
        )
        // For each pair: click, wait for the widget fragment's WebView URL, check it, then pop
        // back and wait for the account screen before the next button.
        for ((button, widget) in widgets) {
            assertTrue(button.text.isNotEmpty())
            button.performClick()
            val loaded = await {
                (host.childFragmentManager.fragments.lastOrNull() as? WidgetFragment)?.view?.withDescendants()
                    ?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadedUrl }
            }!!
            // The widget name and the player id sit inside the preferences value; neodl=Withdraw
            // and playerid=p-7, for example, are each searched as substrings of it.
            val preferences = Uri.parse(loaded).getQueryParameter("preferences")!!
            assertTrue(loaded, loaded.startsWith("http://localhost:18080/hostpage/"))
            assertTrue(preferences, preferences.contains(widget) && preferences.contains("playerid=p-7"))
            host.navController.popBackStack()
            await { host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment }!!
        }

        // The deposit opens the choice of the top-up method.
        profile.keypadButton4.performClick()
        await { host.childFragmentManager.fragments.lastOrNull() as? TopUpDialogFragment }!!
        // The pop stops at the account destination, with inclusive set to false, so the account
        // screen stays under the closed dialog.
        host.navController.popBackStack(R.id.myAccountDestination, false)
        idle()

        // The balance switch stores the player's choice (the opposite of the stored one).
        val shown = runBlocking { app.settingsStore().getShowBalanceFlow().first() }
        assertEquals(shown, profile.switchView.isChecked)
        profile.switchView.performClick()
        // The takeIf on a changed value keeps await polling until the store has written; if shown
        // is true, it waits for false.
        assertEquals(!shown, await { runBlocking { app.settingsStore().getShowBalanceFlow().first() }.takeIf { it != shown } })
        // Home's toolbar follows it: the balance shows or not.
        host.navController.popBackStack()
        // Looks for the balance item in every Toolbar in the window; firstNotNullOf fails if no
        // toolbar's menu has it.
        val balance = main.window.decorView.withDescendants().filterIsInstance<androidx.appcompat.widget.Toolbar>()
            .firstNotNullOf { it.menu.findItem(R.id.balanceItem) }
        // The item's visibility follows the new setting, again through a takeIf so that await
        // waits for the change.
        assertEquals(!shown, await { balance.isVisible.takeIf { it == !shown } })

        // The logout ends the session and closes the account screen.
        main.lobbyNavigator.openProfile()
        // The account screen is reopened through the lobby navigator; keypadButton5 is its logout
        // button.
        await { (host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment)?.view }!!.let {
            DataBindingUtil.getBinding<SettingsBinding>(it)!!.keypadButton5.performClick()
        }
        // Both conditions must hold at once: no logged-in user in the store and no account
        // fragment left. takeIf turns false into null, so await retries.
        assertEquals(true, await { (loggedUser() == null && host.childFragmentManager.fragments.none { it is MyAccountFragment }).takeIf { it } })
    }
}
