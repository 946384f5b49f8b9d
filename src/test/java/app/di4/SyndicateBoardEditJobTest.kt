package app.di4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login2.LoginViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.cylalix.flow.boards.FlowBoardsFragment
import cz.garrimex.loterie.cylalix.flow.boards.SyndicateBoardFragment
import cz.garrimex.loterie.cylalix.flow.drawtype.FlowDrawTypeFragment
import cz.garrimex.loterie.cylalix.flow.syndicatesize.FlowSyndicateSizeFragment
import cz.garrimex.loterie.cylalix.marketplace.MarketplaceFragment
import cz.garrimex.loterie.main.MainActivity
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The create flow's board editor on the default small screen: a Eurojackpot column opened by "Upravit" and edited. */
@RunWith(RobolectricTestRunner::class)
class SyndicateBoardEditJobTest {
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
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    private inline fun <reified F : Fragment> NavHostFragment.screen(): F =
        await { childFragmentManager.primaryNavigationFragment as? F }

    private fun save(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aEurojackpotColumnIsEditedInTheCreateFlow() {
        server.setDrawGameRules("Eurojackpot", TestRulesServer.rules("Eurojackpot", high = 50, selections = 5,
            drawNames = listOf("TUESDAY", "FRIDAY"), secondary = 2))
        repeat(7) { server.addFutureDraw("eurojackpot", 500L + it, "${LocalDate.now().plusDays(it + 1L)}T20:00:00") }
        server.addPublicSyndicate("EUROJACKPOT", "M", "1240", "Eurojackpot", "Euro club", 20, 5, 1_800_000_000_000)
        server.addPlayer("ann@example.cz", "secret", "p-7", "Ann", "Lee", 500.0)
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val login = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[LoginViewModel::class.java]!!.get() as LoginViewModel
        login.emailInput.value = "ann@example.cz"
        login.otpInputLive.value = "secret"
        login.submitOtp()
        await { login.resultEvent.value }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.marketplaceFragment)
        // The new syndicate's pair, swiped to on the small screen.
        val offers = await { host.screen<MarketplaceFragment>().view?.findViewById<RecyclerView>(R.id.listRecycler)?.takeIf { it.childCount > 1 } }
        await { offers.all().firstOrNull { it.id == R.id.pairFirstColumn } ?: null.also { offers.scrollBy(0, 300) } }.performClick()
        host.screen<FlowDrawTypeFragment>().also { step ->
            val days = await { step.view?.findViewById<RecyclerView>(R.id.syndicateDrawTypeList)?.takeIf { it.childCount > 0 } }
            days.getChildAt(0).all().first { it.hasOnClickListeners() }.performClick()
            await { step.view?.findViewById<Button>(R.id.syndicateDrawTypeContinue)?.takeIf { it.isEnabled } }.performClick()
        }
        host.screen<FlowSyndicateSizeFragment>().also { step ->
            await { step.view?.findViewById<RecyclerView>(R.id.syndicateSizeList)?.takeIf { it.childCount > 0 } }
            step.requireView().findViewById<EditText>(R.id.syndicateNameInput)!!.setText("Euro friends")
            await { step.view?.findViewById<Button>(R.id.syndicateSizeContinue)?.takeIf { it.isEnabled } }.performClick()
        }
        val boards = host.screen<FlowBoardsFragment>()
        await { boards.view?.all()?.firstOrNull { it.id == R.id.flowBoardEditButton && it.isShown } }.performClick()
        val editor = host.screen<SyndicateBoardFragment>()
        val grid = await { editor.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.takeIf { it.childCount > 3 } }
        // The column's numbers show, each on one line; the player swaps one picked number for another.
        val cells = { grid.all().filterIsInstance<Button>().filter { it.isShown && it.text.toString().toIntOrNull() != null } }
        save(main.window.decorView, "syndicate-board-eurojackpot-small")
        assertTrue(cells().size >= 10)
        assertTrue(cells().all { it.lineCount == 1 })
        val old = await { cells().firstOrNull { it.isSelected } }.text.toString()
        cells().first { it.text == old }.performClick()
        await { cells().first { it.text == old }.takeIf { !it.isSelected } }
        val new = await { cells().firstOrNull { !it.isSelected && it.isEnabled && it.text != old } }.text.toString()
        cells().first { it.text == new }.performClick()
        await { cells().first { it.text == new }.takeIf { it.isSelected } }
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        await { grid.all().firstOrNull { it is Button && it.isShown && it.text == "Pokračovat" } }.performClick()
        // Back on the boards step, the first column lists the new number in place of the old one.
        val back = host.screen<FlowBoardsFragment>()
        val primary = await {
            back.view?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.id == R.id.flowBoardNumbers }
                ?.text?.split(" + ")?.first()?.split(", ")?.takeIf { new in it }
        }
        assertFalse(primary.toString(), old in primary)
        save(main.window.decorView, "syndicate-boards-edited-small")
    }
}
