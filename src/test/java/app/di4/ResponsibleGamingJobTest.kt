/*
 * Logs a player in through the login form and waits until the user repository reports a
 * LoggedUser. It then goes from the account screen's button to the GarriRioFragment hub. The hub
 * is a Compose screen, so its rows are found through the semantics tree and activated by invoking
 * their OnClick action rather than by touch. The game-limits row must open a WebView whose URL and
 * X-PLAYER-ID header carry the player's session. After popping back to the hub, the test runs the
 * permanent exclusion: consent, a code the stub server recorded, then the block dialog. Last, the
 * exclusion row is opened again and must show a new block dialog.
 */
package app.di4

import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.preferences.UserRepository
import app.ui.binding2.LoginFormBinding
import app.ui.binding2.SettingsBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.gamelimits.GameLimitsFragment
import cz.garrimex.loterie.user.gaming.GarriRioFragment
import cz.garrimex.loterie.user.login.LoginFragment
import cz.garrimex.loterie.user.myaccount.MyAccountFragment
import cz.garrimex.loterie.user.panicbutton.otp.ExclusionOtpFragment
import cz.garrimex.loterie.user.panicbutton.permanentexclusion.PermanentExclusionFragment
import cz.garrimex.loterie.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialog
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
 * The responsible-gaming hub as a logged-in player reaches it (the account screen's responsible-gaming button): it
 * lists the limits and the permanent exclusion; the limits open the game limits page with the player's session, the
 * permanent exclusion its screen, which sets it at the server once the code sent by e-mail confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class ResponsibleGamingJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        // Marks WebView as installed for every test in the class, so the limits page can load.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    }

    @After
    fun stop() = server.stop()

    /**
     * Idles the main looper with a 100 ms clock advance, so on each poll, tasks posted with a
     * delay inside that window also run.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Up to 100 polls with 50 ms sleeps. It returns null on timeout, and callers unwrap the result
     * with !!.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /**
     * Flattens a semantics subtree depth-first, this node first.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Joins several text entries with joinToString's default ", " separator. Returns null when the
     * node has no Text property, so it never matches a search.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The compose screen's node that shows the text and takes a click (the node or its nearest clickable parent). */
    private fun View.clickable(text: String): SemanticsNode? {
        // Finds the Compose host as a ViewRootForTest among the view's descendants. Returns null
        // while no composition is attached, which lets await keep polling.
        val root = descendants().firstNotNullOfOrNull { it as? ViewRootForTest } ?: return null
        // Searches the unmerged tree, so a text node is found on its own even when a parent merges
        // its children. The match is on the exact text.
        var node = root.semanticsOwner.unmergedRootSemanticsNode.all().firstOrNull { it.text() == text } ?: return null
        // Climbs parent by parent until a node has an OnClick action. If it runs past the root
        // without finding one, it returns null.
        while (!node.config.contains(SemanticsActions.OnClick)) node = node.parent ?: return null
        return node
    }

    @Test
    fun hubOpensTheGameLimits() {
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 125.0)
        // Turns on the server's rg-limits switch. The limits page URL checked later must contain
        // rg-limits=true.
        server.setRgLimitsNewSolution(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.action_to_login)
        idle()
        val form = DataBindingUtil.getBinding<LoginFormBinding>((host.childFragmentManager.fragments.single() as LoginFragment).requireView())!!
        // The e-mail goes into passwordInput and the password into codeInput.
        form.passwordInput.setText("ann@example.cz")
        form.codeInput.setText("secret")
        form.confirmButton.performClick()
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // Login is confirmed from the stored user state rather than from the UI. A new
        // UserRepository over the app's userDao reads the first state it emits, and await retries
        // until that state is a LoggedUser.
        await { runBlocking { UserRepository(app.userDao()).observeState().first() } as? app.preferences.LoggedUser }!!

        main.lobbyNavigator.openProfile()
        val account = await { host.childFragmentManager.fragments.lastOrNull() as? MyAccountFragment }!!
        val profile = DataBindingUtil.getBinding<SettingsBinding>(account.requireView())!!
        // Waiting for labelText2 to get text ensures the account screen has bound its data before
        // the button below is read.
        await { profile.labelText2.text?.takeIf { it.isNotEmpty() } }
        // Asserting the label first ensures keypadButton9 is the responsible-gaming button before
        // it is clicked.
        assertEquals("Zodpovědné hraní", profile.keypadButton9.text.toString())
        profile.keypadButton9.performClick()

        val hub = await { host.childFragmentManager.fragments.lastOrNull() as? GarriRioFragment }!!
        // Awaited first so the hub's rows are known to be composed. Only the game-limits row is
        // clicked here.
        await { hub.view?.clickable("Trvalé vyloučení ze hry") }!!
        await { hub.view?.clickable("Nastavení herních limitů") }!!.config[SemanticsActions.OnClick].action!!()

        val limits = await { host.childFragmentManager.fragments.lastOrNull() as? GameLimitsFragment }!!
        val page = await { limits.view?.descendants()?.filterIsInstance<WebView>()?.firstOrNull()?.let { shadowOf(it) }?.takeIf { it.lastLoadedUrl != null } }!!
        // Both parts must appear in the URL: the page path and the flag set by
        // setRgLimitsNewSolution.
        assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.contains("mobilni-aplikace/webview") && page.lastLoadedUrl.contains("rg-limits=true"))
        // The header carries the id p-7 given to the player in addPlayer.
        assertEquals("p-7", page.lastAdditionalHttpHeaders["X-PLAYER-ID"])

        // The permanent exclusion (its link) opens the native screen: the consent, the block, the code sent by e-mail;
        // the server then holds the permanent exclusion and the player is shown the block.
        host.navController.popBackStack(R.id.garriRioDestination, false)
        await { hub.view?.clickable("Trvalé vyloučení ze hry") }!!.config[SemanticsActions.OnClick].action!!()
        fun top() = host.childFragmentManager.fragments.lastOrNull()
        val exclusion = await { top() as? PermanentExclusionFragment }!!
        // The consent button is tapped before the exclusion button, which leads on to the code
        // screen.
        exclusion.requireView().tap("Rozumím")
        exclusion.requireView().tap("VYLOUČIT")
        val otp = await { top() as? ExclusionOtpFragment }!!
        // The code is read from what the server recorded as sent to p-7.
        val code = await { server.exclusionCodeSentTo("p-7") }!!
        await { otp.view?.descendants()?.filterIsInstance<EditText>()?.firstOrNull() }!!.setText(code)
        otp.requireView().tap("POTVRDIT")
        val block = await { top() as? PermanentlyExcludedDialog }!!
        // The server must hold exactly one self-exclusion for p-7, of kind Permanent.
        assertEquals(listOf("Permanent"), server.selfExclusionsOf("p-7"))
        // Now excluded, the row's check sends the player through the panic button's flow to the block again.
        block.requireView().tap("ROZUMÍM")
        await { (top() as? GarriRioFragment)?.view?.clickable("Trvalé vyloučení ze hry") }!!.config[SemanticsActions.OnClick].action!!()
        // The identity check rejects the earlier dialog instance, so only a newly shown block
        // dialog passes.
        await { (top() as? PermanentlyExcludedDialog)?.takeIf { it !== block } }!!
    }

    /**
     * Waits for a clickable node with the text, then invokes its OnClick. If the node never
     * appears, the !! throws.
     */
    private fun View.tap(text: String) = await { clickable(text) }!!.config[SemanticsActions.OnClick].action!!()
}
