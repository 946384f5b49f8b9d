/*
 * Drives the app in Robolectric from the splash screen to Lannoria's first board, a stake of this
 * test's patched rules. It checks that the board's help dialog opens without a tap, shows the
 * sample cell's multiplier and prize, and closes through its rules button. It then follows the
 * Rychlá 6 help deep link and closes that sheet through its understood button. Before each test a
 * stub server is started and Lannoria's rules are patched, and the server is stopped after it.
 */
package app.di4

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.detail.ContentViewModel
import app.rules.TestRulesServer
import app.ui.DetailHeaderBinding
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lotteries.detail.MelleDorFragment
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.selbelor.flow.board.OnlineBoardFragment
import cz.garrimex.loterie.selbelor.flow.board.help.OnlineBoardHelpDialog
import cz.garrimex.loterie.selbelor.flow.board.help.OnlineBoardR6HelpDialog
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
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
 * The board's help: Lannoria's first board opens the lottery's help by itself, whose button closes it; a Rychlá 6
 * game's help link (the board's game help buttons open it) opens that game's sheet, closed by its button.
 */
@RunWith(RobolectricTestRunner::class)
class BoardHelpJobTest {
    /**
     * Stub server started fresh before each test and stopped after it.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        // Called after the server and the Firebase provider are set up and before any activity is
        // built.
        firstRunAlertsAnswered()
        // Lannoria's board bets a stake of the rules' stakes on sums and figures.
        server.setDrawGameRules("Lannoria", TestRulesServer.rules("Lannoria").replace("\"basePrice\": 20,", "\"basePrice\": 20, \"stakes\": [20, 40, 100],"))
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls up to 200 times, running the main looper's queued work and then sleeping 50 ms, so it
     * waits a little over 10 seconds of sleep before failing. A null result or an exception thrown
     * by the lambda both count as not ready yet.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(value).getOrNull()?.let { return it }
            Thread.sleep(50)
        }
        error("nothing came")
    }

    /**
     * Lists the view and then every descendant in depth-first order, with each parent before its
     * children.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun lannoriasFirstBoardOpensItsHelpAndTheGamesHelpLinkItsSheet() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // The splash screen starts the main activity itself; that intent is reused so the main
        // activity gets the same extras.
        val next = await { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        // The destination fragment is created asynchronously, so the test has to wait for it to
        // become the primary fragment.
        nav.navigate(Uri.parse("lottery://game/lannoria"))
        val detail = await { host.childFragmentManager.primaryNavigationFragment as? MelleDorFragment }
        ViewModelProvider(detail)[ContentViewModel::class.java].startTicketFlow()
        // Waits for exactly one board fragment, since the help dialog in the next step is opened
        // from it.
        await { host.childFragmentManager.fragments.filterIsInstance<OnlineBoardFragment>().singleOrNull() }

        // Lannoria's first board opens its help by itself: a sample cell, its multiplier and its prize apart; the rules
        // button closes it.
        await { nav.currentDestination?.id?.takeIf { it == R.id.boardHelpDestination } }
        val help = await { host.childFragmentManager.fragments.filterIsInstance<OnlineBoardHelpDialog>().singleOrNull() }
        val cell = DataBindingUtil.getBinding<DetailHeaderBinding>(help.requireView())!!.gridInclude
        // Non-breaking spaces used as thousand separators are turned into plain spaces, so the
        // prize compares to "25 000".
        assertEquals("6" to "25 000", cell.multiplierText.text.toString() to cell.prizeText.text.toString().replace('\u00a0', ' '))
        // Waits until the dialog window has been laid out with a nonzero width, so the screenshot
        // has content.
        val root = await { help.dialog?.window?.decorView?.takeIf { it.width > 0 } }
        saveScreen(root, "board-help")
        val rules = main.getString(R.string.words_board_help_rules)
        // singleOrNull gives null while no button, or more than one, carries the rules text, so
        // the wait continues until exactly one does.
        await { root.all().filterIsInstance<Button>().singleOrNull { it.text == rules } }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
        saveScreen(main.window.decorView, "lannoria-board")

        // A Rychlá 6 game's help link: its sheet with its title; "understood" closes it.
        nav.navigate(Uri.parse("exampleapp://board/help/r6?subgame=MAIN"))
        val sheet = await { host.childFragmentManager.fragments.filterIsInstance<OnlineBoardR6HelpDialog>().singleOrNull() as? DialogFragment }
        // Walks the views again on each call, so views bound after the sheet opens are still
        // found.
        val views = { sheet.dialog!!.window!!.decorView.all() }
        val text = main.getString(R.string.game_sheet_title_main)
        await { views().filterIsInstance<TextView>().firstOrNull { it.text == text } }
        val understood = main.getString(R.string.words_understood)
        // single fails the test unless exactly one button shows the understood text.
        views().filterIsInstance<Button>().single { it.text == understood }.performClick()
        await { nav.currentDestination?.id?.takeIf { it == R.id.fragment_online_board } }
    }
}
