package app.di4

import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.webkit.WebView
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.common.event.Event
import app.preferences.AgeLimitPreferences
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ralverex.agelimit.AgeLimitConfirmationDialogFragment
import cz.garrimex.loterie.ralverex.detail.RalverexDetailFragment
import cz.garrimex.loterie.ralverex.redirection.RalverexDetailRedirectionFragment
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import stubserver.StubServer

/**
 * An e-scratch's link in MainActivity's graph opens the detail redirection, whose age limit check asks for the
 * confirmation while no player is logged in and the confirmation has not been given yet: the confirmation dialog
 * opens, and once confirmed the e-scratch's detail opens: the game that the stand-in server lists, its page loaded
 * from the host page for a demo game (nobody is logged in). Once confirmed, the link leads straight on.
 */
@RunWith(RobolectricTestRunner::class)
class EScratchRedirectionJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        server.addEscratch(42, "Mega rentiér", "mega-rentier", 200, 5_000_000, "landscape")
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls with the clock moving, as the other job tests do, so that nothing posted with a delay waits on a frozen
     * clock; slow machines get up to 20 s, and a wait that times out says so.
     */
    private fun await(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Opens the link and returns the redirection's age limit answer (null if none came). */
    private fun openEScratch(nav: NavController, host: NavHostFragment): Event<Boolean>? {
        var screen: RalverexDetailRedirectionFragment? = null
        // The redirection gives its place to the confirmation as soon as it has answered: it is caught as it shows.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is RalverexDetailRedirectionFragment) screen = f
            }
        }, false)
        nav.navigate(Uri.parse("lottery://e-scratches/42"))
        await { screen?.viewModel?.resultLiveData?.value != null }
        assertEquals("42", screen!!.requireArguments().getString("id"))
        return screen!!.viewModel.resultLiveData.value
    }

    /** The age limit confirmation's button [word], once the dialog shows. */
    private fun ageLimitButton(host: NavHostFragment, word: String): SemanticsNode {
        var dialog: AgeLimitConfirmationDialogFragment? = null
        await { dialog = host.childFragmentManager.fragments.filterIsInstance<AgeLimitConfirmationDialogFragment>().firstOrNull(); dialog?.view != null }
        assertEquals("ralverexAgeLimitDestination", host.resources.getResourceEntryName(host.navController.currentDestination!!.id))
        var button: SemanticsNode? = null
        await {
            button = dialog!!.requireView().composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.all()
                ?.firstOrNull { node -> node.config.contains(SemanticsActions.OnClick) && node.all().any { it.text() == word } }
            button != null
        }
        return button!!
    }

    @Test
    fun eScratchLinkChecksTheAgeLimit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController
        // Nobody is logged in and the age limit was never confirmed: the confirmation is asked for.
        assertEquals(Event(true), openEScratch(nav, host))
        ageLimitButton(host, "POTVRDIT").config[SemanticsActions.OnClick].action!!()
        idle()
        assertFalse(AgeLimitPreferences(RuntimeEnvironment.getApplication()).shouldShowAgeLimitDialog())
        // The detail shows the server's game: its code, and its page asked of the host page for this game in demo mode.
        var detail: RalverexDetailFragment? = null
        await {
            detail = host.childFragmentManager.fragments.filterIsInstance<RalverexDetailFragment>().firstOrNull()
            detail?.view?.findViewById<WebView>(R.id.web_view)?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals("ralverexDetailDestination", host.resources.getResourceEntryName(nav.currentDestination!!.id))
        val page = Uri.parse(shadowOf(detail!!.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("/hostpage/", page.path)
        assertTrue(page.getQueryParameter("preferences")!!.contains("neodl=Game&GameID=42&PlayMode=D"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.requestedOrientation)
        nav.popBackStack(R.id.home, false)
        await { host.childFragmentManager.fragments.none { it is RalverexDetailRedirectionFragment || it is AgeLimitConfirmationDialogFragment } }
        // Once confirmed, the redirection leads straight on to the detail, with no confirmation asked.
        nav.navigate(Uri.parse("lottery://e-scratches/42"))
        await { nav.currentDestination?.id == R.id.ralverexDetailDestination }
        assertEquals("42", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        assertTrue(host.childFragmentManager.fragments.none { it is AgeLimitConfirmationDialogFragment })
        assertEquals("ralverexDetailDestination", host.resources.getResourceEntryName(nav.currentDestination!!.id))
    }

    /**
     * "Odmítnout" closes the confirmation and the redirection under it (an unseen dialog that dimmed the screen until
     * back was pressed): home shows again, with no dialog left, and the age limit is still asked for.
     */
    @Test
    fun rejectingTheAgeLimitLeadsBackHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(Event(true), openEScratch(host.navController, host))
        ageLimitButton(host, "ODMÍTNOUT").config[SemanticsActions.OnClick].action!!()
        await { host.childFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment } }
        assertEquals(listOf<Any>(), host.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>())
        assertEquals(R.id.home, host.navController.currentDestination!!.id)
        assertTrue(AgeLimitPreferences(RuntimeEnvironment.getApplication()).shouldShowAgeLimitDialog())
    }

    /** With no WebView (Robolectric's default, as the start runs), the link's detail says so and leads back. */
    @Test
    fun eScratchLinkWithNoWebViewSaysSo() {
        ShadowWebView.setCurrentWebViewPackage(null)
        AgeLimitPreferences(RuntimeEnvironment.getApplication()).disableAgeLimitDialog()
        val main = Robolectric.buildActivity(MainActivity::class.java, android.content.Intent(android.content.Intent.ACTION_VIEW,
            Uri.parse("lottery://e-scratches/42"))).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val said = main.getString(R.string.error_webview_not_available)
        fun View.texts(): List<String> = listOfNotNull((this as? android.widget.TextView)?.text?.toString()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList())
        await { said in main.window.decorView.texts() }
        assertTrue(said in main.window.decorView.texts())
        await { host.childFragmentManager.fragments.none { it is RalverexDetailFragment || it is RalverexDetailRedirectionFragment } }
        assertEquals("home", host.resources.getResourceEntryName(host.navController.currentDestination!!.id))
    }
}
