/*
 * Each test builds MainActivity under Robolectric against a StubServer started before it and
 * stopped after it, then calls a method on the activity's lobbyNavigator directly rather than
 * placing a bet. It then polls the nav host's child fragment manager with await until the expected
 * sheet is the top fragment. The first test drives a data-bound view through its binding. The
 * second reads the Compose semantics tree inside the sheet's view, checks its texts and invokes
 * its only click action.
 */
package app.di4

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.InsufficientFundsDialogBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.user.dormelio.DormeLioBottomSheet
import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment
import cz.garrimex.loterie.user.topup.TopUpDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

/**
 * A bet refused for lack of money (the host's onInsufficientFunds, which the bet error handler calls) opens the
 * insufficient-funds sheet; its deposit button closes it and opens the choice of the top-up method. A bet refused until
 * the player's details are checked under the anti-money-laundering law (the host's onUserInterventionRequired) opens
 * the due-diligence sheet, which says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class InsufficientFundsJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // The content provider is set up before any activity is built, so it runs before
        // MainActivity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls up to 100 rounds: each round advances the main looper's clock by 100 ms, running due
     * tasks, then reads value, then sleeps 50 ms of real time so work off the main looper can
     * progress. Returns null on timeout, so callers' !! fail there.
     */
    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun sheetLeadsToTheDeposit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.lobbyNavigator.onInsufficientFunds()
        // Only the top fragment counts; while anything else is on top the safe cast yields null
        // and polling goes on.
        val sheet = await { host.childFragmentManager.fragments.lastOrNull() as? InsufficientFundsDialogFragment }!!
        // getBinding returns null unless the view was inflated through data binding, and the !!
        // then fails.
        val binding = DataBindingUtil.getBinding<InsufficientFundsDialogBinding>(sheet.requireView())!!
        assertEquals("Vložit peníze", binding.buttonDeposit.text.toString())
        binding.buttonDeposit.performClick()
        await { host.childFragmentManager.fragments.lastOrNull() as? TopUpDialogFragment }!!
        // Checked after the top-up dialog appears, so the deposit click must have removed the
        // insufficient-funds sheet.
        assertEquals(true, host.childFragmentManager.fragments.none { it is InsufficientFundsDialogFragment })
    }

    /**
     * Depth-first pre-order list of the view and every view under it; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

    /**
     * Pre-order list of the node and all its descendants in the tree it was taken from.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun amlCheckOpensTheDueDiligenceSheet() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        main.lobbyNavigator.onUserInterventionRequired(true)
        val sheet = await { host.childFragmentManager.fragments.lastOrNull() as? DormeLioBottomSheet }!!
        val nodes = await {
            // Finds the Compose host inside the sheet's views and walks the unmerged tree, so each
            // text stays its own node; size above one waits until content exists beyond the bare
            // root.
            sheet.view?.descendants()?.firstNotNullOfOrNull { it as? ViewRootForTest }?.semanticsOwner?.unmergedRootSemanticsNode?.all()
                ?.takeIf { it.size > 1 }
        }!!
        // Nodes with no text are dropped; a node holding several text parts becomes one string
        // joined with ", ".
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertEquals(listOf("Sázku teď nelze podat",
            "Než budete moci dál sázet, musíme podle zákona proti praní peněz ověřit vaše údaje."), texts)
        // single fails unless exactly one node carries a click action; its action is invoked
        // directly, not through a touch.
        nodes.single { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        // takeIf turns false into null so polling continues until no due-diligence sheet remains.
        await { host.childFragmentManager.fragments.none { it is DormeLioBottomSheet }.takeIf { it } }!!
    }
}
