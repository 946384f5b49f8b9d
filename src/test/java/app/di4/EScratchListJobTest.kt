package app.di4

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.preferences.AgeLimitPreferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ralverex.list.RalverexListFragment
import cz.garrimex.loterie.ralverex.search.RalverexSearchFragment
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
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import stubserver.StubServer
import webview.WebViewFragmentArgs

/**
 * Home's e-scratch link opens the e-scratch list with the games the stand-in server lists; a game's card opens its
 * detail (the age limit confirmed before). The search button leads to the search, whose query keeps the games whose
 * name holds it; a result opens its detail. At the list's end, "Herní plány" opens the game plans page and "Série losů"
 * shares the series page's address, both pages of the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class EScratchListJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        server.addEscratch(42, "Mega rentiér", "mega-rentier", 200, 5_000_000, "portrait")
        server.addEscratch(43, "Zlatá sedma", "zlata-sedma", 50, 100_000, "portrait")
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        AgeLimitPreferences(RuntimeEnvironment.getApplication()).disableAgeLimitDialog()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(shown: () -> String = { "" }, find: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            find()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown; on screen: " + shown())
    }

    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Robolectric draws no Compose view, so the lazy rows' new items are measured here, as Compose's own test rule does. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun Fragment.nodes() = view?.composeRoot()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()

    private fun SemanticsNode.breaksBetweenWords(): Boolean {
        val layout = mutableListOf<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        return (0 until layout.lineCount - 1).all { layout.layoutInput.text[layout.getLineEnd(it) - 1].isWhitespace() }
    }

    /** The card (the clickable node) that shows the game's name. */
    private fun Fragment.card(name: String) =
        nodes().firstOrNull { node -> node.config.contains(SemanticsActions.OnClick) && node.all().any { it.text() == name } }

    private fun NavController.openedGame(): String? =
        takeIf { currentDestination?.id == R.id.ralverexDetailDestination }?.currentBackStackEntry?.arguments?.getString("id")

    @Test
    fun listSearchAndDetail() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("garrimex://e-scratches/"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController
        // The screen on show (the link's navigation may replace a first instance).
        fun list() = host.childFragmentManager.fragments.filterIsInstance<RalverexListFragment>().lastOrNull { it.view != null }
        await { list() }
        assertEquals(R.id.drariraDestination, nav.currentDestination!!.id)
        // Both games of the server are in the list; the first one's card opens its detail.
        await({ "${list()?.nodes()?.mapNotNull { it.text() }} ${list()?.view?.height}" }) { list()?.card("Zlatá sedma") }
        // On the small screen the cards' names break between words only (they broke as 'Me|ga', in the style the
        // card's title reads: the first commit's typography.d(), the caption).
        val names = list()!!.nodes().filter { it.text() == "Mega rentiér" || it.text() == "Zlatá sedma" }
        assertTrue(names.isNotEmpty())
        names.forEach { assertTrue(it.text(), it.breaksBetweenWords()) }
        await { list()?.card("Mega rentiér") }.config[SemanticsActions.OnClick].action!!()
        assertEquals("42", await { nav.openedGame() })
        nav.popBackStack(R.id.drariraDestination, false)

        // The search button, which shows its picture and says what it does, opens the search; a query keeps the games
        // whose name holds it.
        val searchButton = main.findViewById<FloatingActionButton>(R.id.fabSecondary)!!
        assertTrue(searchButton.drawable != null)
        assertEquals(main.getString(R.string.ralverex_search_title), searchButton.contentDescription)
        searchButton.performClick()
        fun search() = host.childFragmentManager.fragments.filterIsInstance<RalverexSearchFragment>().lastOrNull { it.view != null }
        await({ "${search()?.nodes()?.mapNotNull { it.text() }}" }) { search()?.card("Mega rentiér") }
        val field = await { search()?.nodes()?.firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("zlat"))
        await { search()?.takeIf { it.card("Mega rentiér") == null }?.card("Zlatá sedma") }.config[SemanticsActions.OnClick].action!!()
        assertEquals("43", await { nav.openedGame() })
        assertTrue(host.childFragmentManager.fragments.none { it is RalverexSearchFragment && it.isResumed })
    }

    /** The page at [address] as the stand-in server serves it (it must serve it). */
    private fun served(address: String): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        assertEquals(address, 200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun theListsEndOpensTheGamePlansAndSharesTheSeries() {
        server.addPlayer("eva@posta.cz", "heslo", "p-5", "Eva", "Malá", 100.0)
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        await { login.resultEvent.value }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("garrimex://e-scratches/"), RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        fun list() = host.childFragmentManager.fragments.filterIsInstance<RalverexListFragment>().lastOrNull { it.view != null }
        // The list dragged to its end shows the two buttons.
        fun button(word: String) = await({ "${list()?.nodes()?.mapNotNull { it.text() }}" }) {
            list()?.nodes()?.firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 100_000f)
            list()?.card(word)
        }
        button("HERNÍ PLÁNY").config[SemanticsActions.OnClick].action!!()
        await { host.navController.currentDestination?.id?.takeIf { it == R.id.webViewDestination } }
        val plans = WebViewFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).webArguments.url
        assertTrue(plans, plans.startsWith(server.url() + "/") && served(plans).contains("<h1>Herní plány</h1>"))
        host.navController.popBackStack()

        button("SÉRIE LOSŮ").config[SemanticsActions.OnClick].action!!()
        val chooser = await { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val series = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The address names the series page of the operator's web host, its fragment an anchor of that page.
        val page = served(series)
        assertTrue(series, series.startsWith(server.url() + "/") && page.contains("<h1>Série losů</h1>"))
        assertTrue(page, page.contains("id=\"${Uri.parse(series).fragment}\""))
    }
}
