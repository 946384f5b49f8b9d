/*
 * Drives the info screen, a Compose UI inside InfoFragment, from the main activity's drawer,
 * before and after a login against the local stub server. openInfo selects the drawer item and
 * polls the fragment's Compose root until its semantics tree holds the web pages entry. It then
 * returns every unmerged node together with the nav host. click finds a node by exact text and
 * runs the OnClick action of that node or its nearest ancestor that has one. The tests follow the
 * about page, the support e-mail dialog, the FAQ web page and the claim form, checking started
 * intents, destinations, URLs and headers.
 */
package app.di4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.login2.LoginViewModel
import com.google.android.material.navigation.NavigationView
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.info.InfoFragment
import cz.garrimex.loterie.main.MainActivity
import org.junit.After
import android.content.Intent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import cz.garrimex.loterie.info.about.AboutAppFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import webview.WebViewFragmentArgs
import android.webkit.WebView
import cz.garrimex.loterie.info.claimform.ClaimFormWebViewFragment

/**
 * The drawer's Info item opens the info screen for a player logged out and logged in; its FAQ button opens the
 * support centre's page in the web content screen.
 */
@RunWith(RobolectricTestRunner::class)
class InfoScreenJobTest {
    private lateinit var server: StubServer
    /**
     * A getter, so the component is looked up again on every use.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Unlike a failing wait, this returns quietly after 200 rounds, so callers assert the
     * condition again afterwards. idle() runs only tasks that are already due and never advances
     * the clock.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Logs in through LoginViewModel instead of the UI: the account is added to the server, the
     * OTP field gets the password, and the wait ends once any result arrives, whether success or
     * failure.
     */
    private fun login() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        vm.emailInput.value = "eva@posta.cz"
        vm.otpInputLive.value = "secret"
        vm.submitOtp()
        await { vm.resultEvent.value != null }
    }

    /**
     * Returns the first view in the tree that implements ViewRootForTest, the view hosting the
     * Compose content.
     */
    private fun View.composeRoot(): ViewRootForTest? = when (this) {
        is ViewRootForTest -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).composeRoot() }
        else -> null
    }

    /**
     * Flattens the tree in pre-order: the node, then each child's subtree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Several Text entries are joined with the default ", " separator, and a node without text
     * gives no text, so an exact match on it fails.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()

    /** Opens Info from the drawer and returns the texts of its nodes, with the info screen's root. */
    private fun openInfo(main: MainActivity): Pair<List<SemanticsNode>, NavHostFragment> {
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Selects the menu item as if it were tapped, without opening the drawer.
        main.requireViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.infoGraph, 0)
        var nodes = emptyList<SemanticsNode>()
        await {
            // The fragment is looked up among all child fragments, so it is found while a
            // transition is still running.
            val root = host.childFragmentManager.fragments.filterIsInstance<InfoFragment>().firstOrNull()?.view?.composeRoot()
            nodes = root?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
            // The web pages entry shows the list has been composed; nodes keeps the last snapshot
            // read.
            nodes.any { it.text().contains("Webové stránky") }
        }
        return nodes to host
    }

    private fun List<SemanticsNode>.click(word: String) {
        // first() throws if no node has exactly this text.
        val node = first { it.text() == word }
        // Text nodes may carry no click action themselves, so the walk climbs the parents until
        // one does.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** About opens its page, whose privacy button opens the address outside the app; contact support writes an e-mail. */
    @Test
    fun aboutAndContactSupportLeadOutOfTheApp() {
        login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (nodes, host) = openInfo(main)
        nodes.click("O aplikaci")
        await { host.childFragmentManager.fragments.any { it is AboutAppFragment && it.view != null } }
        val about = host.childFragmentManager.fragments.filterIsInstance<AboutAppFragment>().single()
        about.requireView().findViewById<Button>(R.id.privacyButton)!!.performClick()
        // peek leaves the intent in place; nextStartedActivity then takes it off the queue, so the
        // later e-mail check sees only the next intent.
        await { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("http://localhost:18080/ochrana-soukromi", shadowOf(main).nextStartedActivity.dataString)

        // Back to Info, whose nodes are read again instead of reusing the earlier list.
        host.navController.popBackStack()
        val (again, _) = openInfo(main)
        again.click("Kontaktovat podporu")
        // Contact support shows a dialog fragment; its send button starts the e-mail.
        await { host.childFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        dialog.findViewById<Button>(R.id.sendButton)!!.performClick()
        await { shadowOf(main).peekNextStartedActivity() != null }
        val email = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        val text = email.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body must hold the player ID label and a hex device ID that ends its line.
        assertTrue(text, text.contains("ID hráče: ") && Regex("ID zařízení: [0-9a-f]+\n").containsMatchIn(text))
    }

    @Test
    fun drawerInfoShowsTheSupportMenuAndFaqOpensTheSupportCentre() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (loggedOut, _) = openInfo(main)
        val words = loggedOut.map { it.text() }
        // contains rather than equality, because a node's text may join several strings.
        assertTrue(words.toString(), listOf("Podpora", "Časté dotazy", "Verze aplikace", "11.11.16 WEB", "O aplikaci")
            .all { word -> words.any { it.contains(word) } })

        login()
        // A new activity after login, so the info screen is built in the logged-in state.
        val (loggedIn, host) = openInfo(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val faq = loggedIn.first { it.text() == "Časté dotazy" }
        val clickable = generateSequence(faq) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        await { host.navController.currentDestination?.id == R.id.webViewDestination }
        // await does not fail by itself, so the destination is asserted here.
        assertEquals(R.id.webViewDestination, host.navController.currentDestination?.id)
        // The URL is read from the current back stack entry's arguments through the generated
        // WebViewFragmentArgs.
        val url = WebViewFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).webArguments.url
        // The support centre URL must carry the logged-in player's id.
        assertTrue(url, url.contains("localhost") && url.contains("/centrum-podpory?") && url.contains("playerId=p-9"))
    }

    /** The claim form opens its web page with the player's session; while nobody is logged in it goes back to Info. */
    @Test
    fun claimFormOpensThePlayersFormPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (loggedOut, host) = openInfo(main)
        loggedOut.click("Reklamace")
        // Without a session the claim form does not open, and navigation settles back on the info
        // list.
        await { host.navController.currentDestination?.id == R.id.infoList }
        assertEquals(R.id.infoList, host.navController.currentDestination?.id)

        login()
        val (loggedIn, again) = openInfo(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        loggedIn.click("Reklamace")
        // Set inside await's lambda so the WebView found there can be used afterwards.
        var page: WebView? = null
        await {
            page = again.childFragmentManager.fragments.filterIsInstance<ClaimFormWebViewFragment>().firstOrNull()
                ?.view?.findViewById(R.id.webViewClaimForm)
            // Ready once the WebView has been asked to load any URL.
            page?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val loaded = shadowOf(page)
        assertTrue(loaded.lastLoadedUrl, loaded.lastLoadedUrl.contains("localhost") && loaded.lastLoadedUrl.contains("/centrum-podpory/reklamace"))
        // The player id and a session token travel as extra HTTP headers of the load, not in the
        // URL.
        assertEquals("p-9", loaded.lastAdditionalHttpHeaders["X-PLAYER-ID"])
        assertTrue(loaded.lastAdditionalHttpHeaders.containsKey("X-Session-Token"))
    }
}
