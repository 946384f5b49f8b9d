package app.di4

import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.rules.TestRulesServer
import app.ui.binding3.ContentBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.howsyndicatesworks.HowCylalixWorksFragment
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.cylalix.productpage.ProductPageFragment
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * A lottery detail's group-bet button ("Skupinová sázka", shown for a lottery with syndicates) opens the syndicate
 * product page, which lists the stand-in server's public syndicates; on a first visit its how-to opens how syndicates
 * work on top (the tutorial's carousel and its buttons; "Zobrazit skupiny" leads to the marketplace).
 */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class GroupBetJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.withText(text: String): View? = when (this) {
        is TextView -> takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theGroupBetButtonOpensTheProductPageWithTheServersSyndicates() {
        server.setDrawGameRules("Sportka", TestRulesServer.rules("Sportka"))
        // A section of the page shows from three syndicates on, each with at most half of its shares left.
        val names = listOf("Friday players", "Sunday players", "Office club")
        names.forEachIndexed { i, name ->
            server.addPublicSyndicate("SPORTKA", "S", "${1234 + i}", "Sportka", name, 10, 2 + i, 1_800_000_000_000)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        nav.navigate(Uri.parse("lottery://game/sportka"))
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }

        val button = await { DataBindingUtil.getBinding<ContentBinding>(detail.requireView())?.buttonThree?.takeIf { it.isShown } }
        assertEquals(main.getString(R.string.bet_type_syndicate_bet_wide), button.text.toString())
        button.performClick()
        // The page's how-to: how syndicates work, its carousel on the first step, and its two buttons.
        val help = await { host.childFragmentManager.primaryNavigationFragment as? HowCylalixWorksFragment }
        val firstStep = main.resources.getStringArray(R.array.stepTitles)[0]
        await { help.view?.texts()?.takeIf { it.containsAll(listOf(firstStep, "Časté dotazy", "Zobrazit skupiny")) } }
        help.requireView().withText("Zobrazit skupiny")!!.performClick()
        await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }

        nav.popBackStack(R.id.productPageFragment, false)
        val page = await { host.childFragmentManager.primaryNavigationFragment as? ProductPageFragment }
        // The sections' rows scroll sideways: the first cards are laid out.
        await { page.view?.texts()?.takeIf { texts -> names.any { it in texts } } }
        // The signposts to a new syndicate of each lottery stand side by side, not over each other, each a finger high.
        val signposts = listOf(R.string.syndicate_create_eurojackpot, R.string.syndicate_create_sportka).map { id ->
            val view = page.requireView().withText(main.getString(id))!!.parent as View
            assertTrue("${view.height}", view.height >= 48 * main.resources.displayMetrics.density)
            IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        }
        assertFalse("${signposts}", Rect.intersects(signposts[0], signposts[1]))
        // Its open-all row leads to the marketplace.
        (await { page.view?.withText(main.getString(R.string.open_all_cylalix)) }.parent as View).performClick()
        await { host.childFragmentManager.primaryNavigationFragment as? MarketplaceFragment }
    }
}
