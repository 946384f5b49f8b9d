/*
 * Drives MainActivity against a StubServer started for each test. The player logs in through the
 * real login form, and the test then reads screens as fragments of the nav host's child fragment
 * manager. Every step that waits on the network or on coroutines goes through await, which idles
 * the main looper and retries a lookup. Compose screens are reached through their semantics tree
 * with clickable, and web pages through the shadow WebView's last loaded URL with loadedPage. Each
 * test must call logIn before using main or host.
 */
package app.di4

import android.content.pm.PackageInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.preferences.LoggedUser
import app.preferences.UserRepository
import app.ui.binding2.ButtonImageBinding
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.ProfileBindingBase
import app.ui.binding2.SettingsBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.bonus.dialog.UserBonusDialogFragment
import cz.garrimex.loterie.user.identityverification.IdentityVerificationFragment
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.myaccount.MyAccountFragment
import cz.garrimex.loterie.user.onboarding.OnboardingLoginFragment
import cz.garrimex.loterie.user.topup.TopUpDialogFragment
import cz.garrimex.loterie.webview.WebViewFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * The account's flows that the account screen and the home alert queue lead to, with a player logged in through the
 * login screen: a player not yet verified is sent from the deposit to the identity verification, whose button opens
 * the operator's verification page; a player's new bonus opens the bonus dialog once the login leads home, and its
 * button leads to the deposit.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowsJobTest {
    /**
     * Started in start and stopped in stop, so each test sees only the players and bonuses it adds
     * itself.
     */
    private lateinit var server: StubServer
    /**
     * main and host are set only by logIn, and reading them before that throws, as lateinit
     * properties do.
     */
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Runs FirebaseInitProvider under its authority before MainActivity is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // Sets the package that the shadowed WebView reports as the current WebView package.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    }

    @After
    fun stop() = server.stop()

    /**
     * Runs the main-looper tasks that fall due within the next 100 ms of the shadow clock.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Tries value up to 100 times: it idles the looper before each try and sleeps 50 ms of real
     * time after a miss, about 5 s in all. On timeout it returns null, which the callers' !! turns
     * into a failure.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Depth-first list of the view and all its descendants, with the view itself first.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The compose screen's node that shows the text and takes a click (the node or its nearest clickable parent). */
    private fun View.clickable(text: String): SemanticsNode? {
        // The Compose content is the first view that implements ViewRootForTest; with none, there
        // is no node to return.
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        var node = root.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text } ?: return null
        // Climbs through the parents until one has OnClick, and returns null if it passes the root
        // without finding one.
        while (!node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    /**
     * The nav host's last child fragment is taken as the screen on top.
     */
    private fun top() = host.childFragmentManager.fragments.lastOrNull()

    /**
     * Waits until the fragment's first WebView has loaded a URL and returns that URL; if none
     * appears, the !! fails the test.
     */
    private fun loadedPage(fragment: () -> androidx.fragment.app.Fragment?): String =
        await { fragment()?.view?.descendants()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }!!

    /** Starts MainActivity and logs the player in through the login screen, declining the PIN offer. */
    private fun logIn() {
        // The player's id p-7 is what the verification page's playerid parameter is later checked
        // against.
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_to_login)
        idle()
        val form = DataBindingUtil.getBinding<LoginFormBinding>((top() as LoginFragment).requireView())!!
        form.passwordInput.setText("ann@example.cz")
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        // The application's generated component supplies the DAO from which UserRepository reads
        // the login state.
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The login counts as done only once the stored state is a LoggedUser; the PIN offer is
        // looked for after that.
        await { runBlocking { UserRepository(app.userDao()).observeState().first() } as? LoggedUser }!!
        // The PIN offer declined: home's alert queue goes on.
        DataBindingUtil.getBinding<ProfileBindingBase>(await { top() as? OnboardingLoginFragment }!!.requireView())!!.secondaryButton.performClick()
    }

    @Test
    fun unverifiedDepositOpensTheVerificationPage() {
        logIn()
        main.lobbyNavigator.openProfile()
        val account = await { top() as? MyAccountFragment }!!
        val profile = DataBindingUtil.getBinding<SettingsBinding>(account.requireView())!!
        // A filled labelText2 shows that the account screen has loaded; keypadButton4 is then the
        // deposit.
        await { profile.labelText2.text?.takeIf { it.isNotEmpty() } }
        profile.keypadButton4.performClick()

        // This test never calls setPlayerRestricted(false), and the deposit opens the verification
        // screen instead of the top-up choice.
        val verification = await { top() as? IdentityVerificationFragment }!!
        saveScreen(main.window.decorView, "identity-verification")
        // The player scrolls to the button and taps its middle: it shows whole, with its word, above the chat button.
        val scroll = generateSequence(await { verification.view?.clickable("Ověřit totožnost") }) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }
        // A scroll of 10000 px, more than any screen, reaches the end of the scrolling content.
        scroll?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 10000f)
        idle()
        saveScreen(main.window.decorView, "identity-verification-end")
        val button = verification.requireView().clickable("Ověřit totožnost")!!.boundsInWindow
        // Only the y of the chat button's top edge in the window is kept.
        val chat = IntArray(2).also { main.requireViewById<View>(R.id.chatButton).getLocationInWindow(it) }[1]
        // The button must be at least 36 dp tall and must end at or above the chat button's top;
        // at density 2 that means at least 72 px.
        assertTrue("$button above $chat", button.height >= 36 * main.resources.displayMetrics.density && button.bottom <= chat)
        val time = SystemClock.uptimeMillis()
        // A down and up pair at the button's centre goes to the decor view, so the tap reaches
        // whatever view lies on top at that point.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, button.center.x, button.center.y, 0))
        }
        val page = Uri.parse(loadedPage { top() as? WebViewFragment })
        // Both query parameter names are matched case-sensitively: NeoDL and playerid.
        assertTrue(page.toString(), page.getQueryParameter("NeoDL") == "personalinfoverification" && page.getQueryParameter("playerid") == "p-7")
    }

    @Test
    fun newBonusOpensItsDialog() {
        // Unrestricted, so the bonus button's deposit leads to the top-up choice.
        server.setPlayerRestricted(false)
        // Set before logIn, so the bonus is already on the server when the login leads home.
        server.setPlayerBonus("p-7", 42, "C")
        logIn()
        // The dialog is looked for among all the child fragments, not only the top one.
        val dialog = await { host.childFragmentManager.fragments.firstOrNull { it is UserBonusDialogFragment } }!!
        val binding = DataBindingUtil.getBinding<ButtonImageBinding>(dialog.requireView())!!
        // A non-empty primary button text shows that the dialog's content is bound before the
        // click.
        await { binding.buttonPrimary.text?.takeIf { it.isNotEmpty() } }!!
        binding.buttonPrimary.performClick()
        // A cashier bonus leads to the deposit: the widget redirection opens a verified player's top-up choice.
        await { top() as? TopUpDialogFragment }!!
    }
}
