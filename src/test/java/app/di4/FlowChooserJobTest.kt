package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.time.LocalDate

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
        // Kasička's rules carry its stakes (the combi board's rows) and its multipliers (the multiplier step's grid).
        server.setDrawGameRules("Kasicka", TestRulesServer.rules("Kasicka", high = 24, selections = 5)
            .replace("\"basePrice\": 20,", "\"basePrice\": 20, \"stakes\": [20, 50, 100], \"multipliers\": [1, 2, 3],"))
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

    /**
     * "Sázka na 4 čísla": the board draws its price row, four numbers fill it, and "Pokračovat" opens the draw step;
     * there the count picked in "Zvolte počet vkladů do kasičky" lets "Pokračovat" on to the multiplier step's grid, whose
     * "Potvrdit" opens the overview with the price; paid and confirmed, the stand-in holds the bet and charged it.
     */
    @Test
    fun aFourNumberBoardShowsItsPriceAndGoesOnToTheDrawsAndTheMultiplierToBePaid() {
        (1..4).forEach { server.addFutureDraw("kasicka", 800L + it, "${LocalDate.now().plusDays(it.toLong())}T20:00:00") }
        server.addPlayer("eva@posta.cz", "heslo", "p-9", "Eva", "Nova", 1090.35)
        // The server's clock at noon: in its midnight game break (23:57 to 00:03 Prague time) it would refuse the bet.
        server.setClock(LocalDate.now().atTime(12, 0))
        val login = loginViewModelSubmitted("eva@posta.cz", "heslo")
        await { login.resultEvent.value }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val current = { host.childFragmentManager.primaryNavigationFragment?.view }
        nav.navigate(Uri.parse("garrimex://lotteries/kasicka"))
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        await { DataBindingUtil.findBinding<ContentBinding>(detail.requireView())?.buttonTwo?.takeIf { it.isShown } }.performClick()
        val chooser = await { host.childFragmentManager.fragments.filterIsInstance<CalvoToDialogFragment>().singleOrNull() }
        await { chooser.view?.all()?.filterIsInstance<Button>()?.firstOrNull { it.text == main.getString(R.string.board_for_4) } }.performClick()

        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
        val list = await { current()?.all()?.filterIsInstance<RecyclerView>()?.singleOrNull() }
        val cells = { list.all().filterIsInstance<Button>().filter { it.text.toString().toIntOrNull() != null } }
        (1..4).forEach { number -> await { cells().firstOrNull { it.text == "$number" } }.performClick() }
        val texts = { list.all().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() } }
        await { list.scrollToPosition(list.adapter!!.itemCount - 2); texts().takeIf { main.getString(R.string.board_price_label) in it && it.any { text -> text.endsWith("Kč") } } }
        val next = { current()?.all()?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.isEnabled && it.text == main.getString(R.string.words_continue) } }
        // The board's buttons are its list's last row, below the price: scrolled to as on a small screen.
        await { list.scrollToPosition(list.adapter!!.itemCount - 1); next() }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
        // Each step has its own title: the draw step Kasička's count of deposits, the multiplier step the plain one.
        val titles = { current()?.all()?.filterIsInstance<TextView>()?.filter { it.isShown }?.map { it.text.toString() }.orEmpty() }
        await { titles().takeIf { main.getString(R.string.input_title_pocket) in it } }
        await { current()?.all()?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text == "1" } }.performClick()
        await(next).performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineMultiplierDestination } }
        val multipliers = await { current()?.all()?.filterIsInstance<Button>()?.filter { it.isShown && it.text.any(Char::isDigit) }?.takeIf { it.size == 3 } }
        assertEquals(listOf(main.getString(R.string.input_title_plain)), await { titles().filter { it in listOf(main.getString(R.string.input_title_plain), main.getString(R.string.input_title_pocket)) }.takeIf { it.isNotEmpty() } })

        // Multiplier 2 confirmed: the overview prices the board for its two draws twice (80 Kč), paid at the server.
        multipliers[1].performClick()
        await { current()?.all()?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text == main.getString(R.string.multiplier_confirm) } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.online_ticket_overview } }
        await { current()?.all()?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text == "80 Kč" } }
        await { current()?.all()?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text == main.getString(R.string.overview_pay) } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.betConfirmationDestination } }
        val confirmation = await { host.childFragmentManager.fragments.lastOrNull { it.view != null && it.view!!.all().any { view -> view is Button && view.text == main.getString(R.string.bet_confirmation_confirm) } } }
        confirmation.view!!.all().filterIsInstance<Button>().first { it.text == main.getString(R.string.bet_confirmation_confirm) }.performClick()
        assertEquals("OPEN", await { server.wagerStatus("1001") })
        assertEquals(1010.35, server.balanceOf("eva@posta.cz"), 0.0)
        // The placed bet's page follows, and the toolbar shows the balance the bet left, to the heller.
        await { nav.currentDestination?.id?.takeIf { it == R.id.betResultDestination } }
        await { main.window.decorView.all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text == "1 010,35 Kč" } }
    }
}
