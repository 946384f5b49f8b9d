/*
 * Opens the main activity, navigates to the win check with a one-board Keno ticket, then navigates
 * the win check's rating-dialog action and waits for the Google Play rating dialog to get a view.
 * A tap on the dialog's button with the rating_first_action text must bring the app back to the
 * win check and start a SENDTO intent whose data is a bare mailto: URI. Each check polls while
 * idling the main looper, so posted navigation and fragment work runs between checks. The stub
 * server is started before each test and stopped after it.
 */
package app.di4

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.bet.category.KenoBoard
import app.navigation3.ViewIds
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.rating.dialog.GooglePlayRatingDialog
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import cz.garrimex.loterie.ticket.Ticket
import cz.garrimex.loterie.wincheck.ui.WincheckFragmentDirections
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
 * The Google Play rating prompt as the win check opens it (its showRatingDialog; the prompt's flag is off, so the
 * check's own rating policy never asks): a player who does not like the app is sent to write feedback by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class RatingJobTest {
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
     * Polls done() up to 200 times, idling the main looper before each check and sleeping 50 ms
     * after a miss. It gives up after about 10 seconds of sleep and fails with "not reached"; it
     * only reports that a condition came true and returns no value.
     */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    @Test
    fun theWinChecksRatingPromptSendsAnUnhappyPlayerToFeedback() {
        // The ticket goes to the win check as its "ticket" argument. The test asserts nothing
        // about its boards or draw, only that the destination opens.
        val ticket = Ticket(LotteryTag.KENO, serialNumber = "K-1", boards = mutableListOf(KenoBoard(numbers = listOf(1, 2, 3))),
            firstDrawId = 100, duration = 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(ViewIds.action_to_wincheck, bundleOf("ticket" to ticket))
        // The check reads the current destination rather than a fragment, so it also serves later,
        // once the dialog has been closed.
        await { nav.currentDestination?.id == R.id.wincheckDestination }

        // The dialog is opened directly through the navigation action with the WIN_CHECK position.
        nav.navigate(WincheckFragmentDirections.showRatingDialog(ReviewDialogPosition.WIN_CHECK))
        // Waits for a non-null view, not just the fragment, because the button lookup below needs
        // the inflated layout.
        await { host.childFragmentManager.fragments.any { it is GooglePlayRatingDialog && it.view != null } }
        // single() fails if more than one rating dialog is attached to the host.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<GooglePlayRatingDialog>().single()
        // "No": the player does not like the app.
        (dialog.requireView() as android.view.ViewGroup).let { root ->
            (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<android.widget.Button>()
                .single { it.text == main.getString(R.string.rating_first_action) }.performClick()
        }
        // Both conditions must hold: the app is back at the win check and an activity start has
        // been recorded. peek leaves the intent in place for the next line to take.
        await { nav.currentDestination?.id == R.id.wincheckDestination && shadowOf(main).peekNextStartedActivity() != null }
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto: URI has no address, so only the kind of intent is checked, not a recipient.
        assertEquals("mailto:", mail.dataString)
    }
}
