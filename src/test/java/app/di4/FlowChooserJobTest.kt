package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import app.board.CombiBoard
import app.rules.TestRulesServer
import app.ui.binding3.ContentBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.calvoto.CalvoToDialogFragment
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Kasička's bet starts in the flow chooser: the lottery's link opens its detail, whose bet button opens the chooser
 * sheet with Kasička's four board types; the one pressed starts the betting flow on its board.
 */
@RunWith(RobolectricTestRunner::class)
class FlowChooserJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("Kasicka", TestRulesServer.rules("Kasicka", high = 24, selections = 5))
    }

    @After
    fun stop() = server.stop()

    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun kasickasBetButtonOpensTheChooserWhoseBoardTypeStartsTheFlow() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!

        nav.navigate(Uri.parse("garrimex://lotteries/kasicka"))
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        val bet = await { DataBindingUtil.findBinding<ContentBinding>(detail.requireView())?.buttonTwo?.takeIf { it.isShown } }
        bet.performClick()

        val chooser = await { host.childFragmentManager.fragments.filterIsInstance<CalvoToDialogFragment>().singleOrNull() }
        val words = listOf(R.string.board_for_3, R.string.board_for_4, R.string.board_for_5, R.string.board_combi).map(main::getString)
        val buttons = await { chooser.view?.all()?.filterIsInstance<Button>()?.takeIf { it.size == 4 } }
        assertEquals(words, buttons.map { it.text.toString() })
        buttons.last().performClick()

        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
        val flow = nav.currentBackStackEntry!!.arguments!!.getParcelable<TicketFlow>("ticketFlow")!!
        assertEquals(LotteryTag.KASICKA, flow.lotteryTag)
        assertEquals(CombiBoard, flow.boardType)
    }
}
