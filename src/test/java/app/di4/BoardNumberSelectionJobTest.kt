/*
 * Gives Sportka's stub rules only two system bets, of 7 and of 8 numbers, and opens its board the
 * way the app does. The test binds the board's first button row by hand and clicks its random
 * button. It checks that the count dialog's picker runs from 7 to 8 and starts at 7. It then types
 * 8, confirms, and waits for the board to show exactly 8 selected numbers. A stub server is
 * started before each test and stopped after it.
 */
package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.detail.ContentViewModel
import app.holder.BoardItemAdapter
import app.model.stake.SelectionGridItem
import app.ticketui2.OnlineBoardViewModel
import app.ui.BaseButtonsRecyclerBinding
import app.ui.FourButtonBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment
import cz.garrimex.loterie.selbelor.flow.numberselection.BraveVioNumbersDialogFragment
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import rules2.nameForTag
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
 * The board's random fill where the player chooses how many numbers (a lottery whose bets take 7 or 8 numbers): the
 * board's random button opens the number-count dialog (BraveVioNumbersDialogFragment, the board's
 * action_to_online_board_number_selection); its confirm hands the count back and the board is filled with it.
 */
@RunWith(RobolectricTestRunner::class)
class BoardNumberSelectionJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Same polling loop as the help test, but without runCatching, so an exception from the lambda
     * fails the test at once and is not retried.
     */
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

    /** Sportka's rules with two system bets only, of 7 and of 8 numbers: the board's count is the player's. */
    private fun systemRules(name: String) =
        """{"name": "$name", "basePrice": 20, "minBoards": 1, "maxBoards": 5, "quickPickAvailable": true,
            "durations": [1, 2, 3], "maxDuration": 3, "primarySelectionsLowNumber": 1, "primarySelectionsHighNumber": 49,
            "betTypes": [{"id": "7", "combinations": 7, "primarySelectionsRules": {"numberOfSelections": 7, "numberOfUniqueSelections": 7}},
                {"id": "8", "combinations": 28, "primarySelectionsRules": {"numberOfSelections": 8, "numberOfUniqueSelections": 8}}]}"""

    @Test
    fun theRandomButtonAsksHowManyNumbersAndFillsTheBoardWithThem() {
        val name = LotteryTag.SPORTKA.nameForTag()!!
        // The rules are set before the splash starts, so the board loads these rules and not the
        // server's defaults.
        server.setDrawGameRules(name, systemRules(name))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav: NavController = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/sportka"))
        await { nav.currentDestination?.id?.takeIf { it == R.id.lottery_detail_fragment } }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // A plain cast is enough here, because the earlier wait has already reached the detail
        // destination.
        val detail = host.childFragmentManager.primaryNavigationFragment as MelleDorFragment
        ViewModelProvider(detail)[ContentViewModel::class.java].startTicketFlow()
        val board = await { host.childFragmentManager.primaryNavigationFragment as? OnlineBoardFragment }
        val viewModel = ViewModelProvider(board)[OnlineBoardViewModel::class.java]
        // Reads the view model's current selections on every call, keeping only the number cells.
        val numbers = { viewModel.selectionsSource.value.orEmpty().filterIsInstance<SelectionGridItem>() }
        await { numbers().takeIf { it.isNotEmpty() } }

        // The board's button row as its list binds it: the first button is the random fill.
        val list = await { board.view?.all()?.filterIsInstance<RecyclerView>()?.single() }
        // The list's adapter joins several adapters; the test fails unless exactly one of them is
        // the board's button adapter.
        val buttons = (list.adapter as ConcatAdapter).adapters.filterIsInstance<BoardItemAdapter>().single()
        await { buttons.itemCount.takeIf { it > 0 } }
        // Creates and binds the first row outside the list's own layout, so its click listeners
        // are set even if the row is off screen.
        val row = buttons.createViewHolder(list, buttons.getItemViewType(0))
        buttons.bindViewHolder(row, 0)
        DataBindingUtil.getBinding<FourButtonBinding>(row.itemView)!!.firstButton.performClick()

        // The count dialog offers 7 to 8 numbers, at 7; the player types 8 into the picker and confirms: the board
        // is filled with 8 random numbers.
        await { nav.currentDestination?.id?.takeIf { it == R.id.onlineBoardNumberSelectionDialog } }
        val dialog = await { host.childFragmentManager.fragments.filterIsInstance<BraveVioNumbersDialogFragment>().firstOrNull()?.takeIf { it.view != null } }
        val picker = await { dialog.requireView().all().filterIsInstance<NumberPicker>().singleOrNull() }
        // 7 and 8 are the smallest and largest selection counts among the two bet types.
        assertEquals(7 to 8, picker.minValue to picker.maxValue)
        assertEquals(7, picker.value)
        // The picker commits typed text when its edit field loses focus, so the focus is requested
        // before setText and cleared after it; the next assert checks that the value is now 8.
        val input = picker.all().filterIsInstance<EditText>().single()
        input.requestFocus()
        input.setText("8")
        input.clearFocus()
        assertEquals(8, picker.value)
        // The dialog's second button is the confirm that hands the chosen count back to the board.
        DataBindingUtil.getBinding<BaseButtonsRecyclerBinding>(dialog.requireView())!!.secondButton.performClick()

        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
        // The random fill is asynchronous, so the test waits until exactly 8 cells are selected,
        // which matches the confirmed count.
        await { numbers().count { it.selected }.takeIf { it == 8 } }
    }
}
