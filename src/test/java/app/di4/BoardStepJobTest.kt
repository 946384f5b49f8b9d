package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.detail.ContentViewModel
import app.model.stake.SelectionGridItem
import app.rules.TestRulesServer
import app.ticketui2.OnlineBoardViewModel
import app.ui.InputTitleItemBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import rules2.nameForTag
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The betting flow's board step, opened as the app runs it: the lottery detail's bet button → the flow's redirection
 * (which stores the new ticket) → OnlineBoardFragment, whose grid comes from the lottery's rules through the ticketui
 * data-binding mapper; numbers picked by tapping the grid until the board is complete.
 */
@RunWith(RobolectricTestRunner::class)
class BoardStepJobTest {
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
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    private val sportkaRules = LotteryTag.SPORTKA.nameForTag()!!.let { it to TestRulesServer.rules(it, high = 49, selections = 6) }

    /** From the start, past the licence gate: Sportka's detail, its bet button, the board step. */
    private fun openTheBoard(): Pair<NavController, OnlineBoardFragment> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/sportka"))
        await { nav.currentDestination?.id?.takeIf { it == R.id.lottery_detail_fragment } }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        val detail = host.childFragmentManager.primaryNavigationFragment as MelleDorFragment

        // The detail's bet button: the redirection stores a new Sportka ticket and opens its first board.
        ViewModelProvider(detail)[ContentViewModel::class.java].startTicketFlow()
        return nav to await { host.childFragmentManager.primaryNavigationFragment as? OnlineBoardFragment }
    }

    @Test
    fun theBetButtonOpensTheBoardAndPickedNumbersCompleteIt() {
        server.setDrawGameRules(sportkaRules.first, sportkaRules.second)
        val (nav, board) = openTheBoard()
        assertEquals(R.id.fragment_online_board, nav.currentDestination?.id)
        val viewModel = ViewModelProvider(board)[OnlineBoardViewModel::class.java]
        val numbers = { viewModel.selectionsSource.value.orEmpty().filterIsInstance<SelectionGridItem>() }
        await { numbers().takeIf { it.isNotEmpty() } }
        assertEquals((1..49).toList(), numbers().map { it.value })

        // The grid is drawn with its numbers; six taps fill the board.
        val list = await { board.view?.all()?.filterIsInstance<RecyclerView>()?.single() }
        val cells = { list.all().filterIsInstance<Button>().filter { it.text.toString().toIntOrNull() != null } }
        await { cells().size.takeIf { it >= 7 } }
        val picked = cells().take(6).map { it.text.toString() }
        for (number in picked) {
            assertFalse(viewModel.boardStatusMediator.value!!.single().isValid)
            cells().first { it.text.toString() == number }.performClick()
            await { cells().first { it.text.toString() == number }.isSelected.takeIf { it } }
        }
        await { viewModel.boardStatusMediator.value!!.single().isValid.takeIf { it } }
        // A full board takes no more numbers.
        await { cells().first { it.text.toString() !in picked }.isEnabled.takeIf { !it } }
        assertEquals(picked.map { it.toInt() }, numbers().filter { it.selected }.map { it.value })

        // The row's buttons say what they do: fill at random, go on, add a column; both of the last two wait for a full board.
        val words = { list.all().filterIsInstance<Button>().filter { it.isShown && it.text.toString().toIntOrNull() == null && DataBindingUtil.findBinding<ViewDataBinding>(it) !is InputTitleItemBinding } }
        val context = board.requireContext()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertEquals(listOf(R.string.words_board_random, R.string.words_continue, R.string.words_add_board).map(context::getString),
            await { words().takeIf { it.size == 3 } }.map { it.text.toString() })
        assert(words().all { it.isEnabled })
        // The row is as high as its buttons, not a screen under them.
        val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView as ViewGroup
        assertEquals(row.getChildAt(0).height, row.height)

        // Done: "Pokračovat" puts the picked board onto the stored ticket and moves on to the draw step.
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        words().first { it.text == context.getString(R.string.words_continue) }.performClick()
        val ticket = await { runBlocking { app.ticketRepository().loadTicket() }.takeIf { it.boards.isNotEmpty() } }
        assertEquals(LotteryTag.SPORTKA, ticket.lotteryTag)
        assertFalse(ticket.boards.single().isGenerated)
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineDrawDestination } }
    }

    /**
     * The board's title row says what its buttons do and they do it: on the first column "Náhodný tip" fills it at random;
     * "Přidat sloupec" opens a second one, whose row offers "Odebrat" too, which removes that column and goes back to the
     * first. No lottery's column asks for the row's help button (`showHelp`), so it stays hidden.
     */
    @Test
    fun theTitlesButtonsFillTheColumnAtRandomAndRemoveIt() {
        server.setDrawGameRules(sportkaRules.first, sportkaRules.second)
        val (nav, first) = openTheBoard()
        val context = first.requireContext()
        val host = first.requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        fun list(board: OnlineBoardFragment) = await { board.view?.all()?.filterIsInstance<RecyclerView>()?.single() }
        fun titleButtons(board: OnlineBoardFragment) = await {
            list(board).all().firstNotNullOfOrNull { DataBindingUtil.getBinding<InputTitleItemBinding>(it) }
                ?.let { listOf(it.infoButton, it.secondaryButton, it.removeButton).filter { button -> button.isShown } }
        }
        assertEquals(listOf(context.getString(R.string.input_fill_random)), titleButtons(first).map { it.text.toString() })

        titleButtons(first).single().performClick()
        val viewModel = ViewModelProvider(first)[OnlineBoardViewModel::class.java]
        await { viewModel.boardStatusMediator.value?.singleOrNull()?.isValid?.takeIf { it } }
        assertEquals(6, viewModel.selectionsSource.value.orEmpty().filterIsInstance<SelectionGridItem>().count { it.selected })
        saveScreen(first.requireActivity().window.decorView, "board-title")

        list(first).scrollToPosition(list(first).adapter!!.itemCount - 1)
        await { list(first).all().filterIsInstance<Button>().firstOrNull { it.isShown && it.text == context.getString(R.string.words_add_board) } }.performClick()
        val second = await { (host.childFragmentManager.primaryNavigationFragment as? OnlineBoardFragment)?.takeIf { it !== first } }
        assertEquals(listOf(R.string.input_title_remove, R.string.input_fill_random).map(context::getString), titleButtons(second).map { it.text.toString() })
        saveScreen(first.requireActivity().window.decorView, "board-title-second")
        titleButtons(second).first().performClick()
        await { (host.childFragmentManager.primaryNavigationFragment as? OnlineBoardFragment)?.takeIf { it !== second } }
        assertEquals(R.id.fragment_online_board, nav.currentDestination?.id)
    }

    /** Rules that cannot be loaded leave the board on its error state; the retry loads the board once they can. */
    @Test
    fun aBoardWithoutItsRulesShowsTheErrorAndItsRetryLoadsIt() {
        val (_, board) = openTheBoard()
        val viewModel = ViewModelProvider(board)[OnlineBoardViewModel::class.java]
        await { viewModel.stateHolder.error.value }
        assertEquals(null, viewModel.selectionsSource.value)

        server.setDrawGameRules(sportkaRules.first, sportkaRules.second)
        viewModel.onRetry()
        val numbers = { viewModel.selectionsSource.value.orEmpty().filterIsInstance<SelectionGridItem>() }
        await { numbers().takeIf { it.isNotEmpty() } }
        assertEquals((1..49).toList(), numbers().map { it.value })
        assertEquals(null, viewModel.stateHolder.error.value)
    }
}
