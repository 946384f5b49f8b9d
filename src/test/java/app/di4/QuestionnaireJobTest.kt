/*
 * Three Robolectric tests log a player in with loginViewModelSubmitted while the StubServer offers
 * questionnaire "q-1", then open MainActivity and wait for RatingDialog through the questionnaire
 * helper. The first test picks score 9, types a comment, sends it, and reads back the single
 * answer the server recorded. The other two close the dialog unanswered and destroy the activity.
 * They then check that a new activity, after a fresh login in the last test, neither shows the
 * dialog nor holds an AlertEntry in the home view model's pending entries. await advances the main
 * looper's clock and fails the test on timeout.
 */
package app.di4

import android.os.Looper
import android.widget.TextView
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.gaming.alerts.AlertEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.garrimex.loterie.App
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.questionnaire.RatingDialog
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
 * The questionnaire that the gateway offers opens from the alert queue (HomeViewModel's AlertEntry, MainEventBinder,
 * ratingDestination) for a logged-in player, and the chosen score with a comment reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireJobTest {
    /**
     * Started anew before each test and stopped after it.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        // Robolectric does not start manifest content providers by itself, so Firebase's init
        // provider is set up by hand.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    /**
     * Each of up to 300 rounds advances the main looper's clock by 100 ms, running tasks due in
     * that span, then sleeps 50 ms for worker threads. That allows up to 30 s of looper time
     * before error fails the test.
     */
    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    /**
     * Read on each access through the application's component rather than through an activity, so
     * pending entries can still be inspected after the first activity is destroyed.
     */
    private val queue get() = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).homeViewModel()

    /**
     * The questionnaire's dialog, once the queue opens it. Queuing shows nothing by itself: over home the questionnaire
     * opens at the consent bar's turn, which the bar takes once the server has answered it. When that answer came
     * before the questionnaire's, the questionnaire waits for the player's next screen, as any queued alert does.
     */
    private fun MainActivity.questionnaire(host: NavHostFragment): RatingDialog {
        // Requires a created view, so a dialog fragment that is added but not yet laid out does
        // not count as shown.
        fun shown() = host.childFragmentManager.fragments.any { it is RatingDialog && it.view != null }
        await { shown() || queue.pendingEntries.any { it is AlertEntry } }
        // When the entry is only queued, clicking the evtaVioGraph tab provides the next screen at
        // which the queue opens it.
        if (!shown()) requireViewById<BottomNavigationView>(R.id.bottomNavigation).requireViewById<View>(R.id.evtaVioGraph).performClick()
        await { shown() }
        // single fails the test if no RatingDialog or more than one is present.
        return host.childFragmentManager.fragments.filterIsInstance<RatingDialog>().single()
    }

    @Test
    fun theOfferedQuestionnaireOpensOverHomeAndSendsTheScore() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        server.questionnaireGuid = "q-1"
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { login.resultEvent.value != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val dialog = main.questionnaire(host).requireView()

        val scores = dialog.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.questionnaire_scores)
        // Eleven score items are expected. Clicking child index 9 must produce a value of 9.0, so
        // position and score coincide.
        await { scores.childCount == 11 }
        scores.getChildAt(9).performClick()
        val comment = dialog.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.questionnaire_comment_layout).editText!!
        comment.setText("Hezká aplikace")
        val send = arrayListOf<android.view.View>()
        // The send control is found by its visible text, and single requires exactly one match.
        dialog.findViewsWithText(send, main.getString(R.string.questionnaire_send), android.view.View.FIND_VIEWS_WITH_TEXT)
        send.single().performClick()

        await { server.questionnaireAnswers.isNotEmpty() }
        val answer = server.questionnaireAnswers.single()
        assertEquals("q-1", answer["questionnaireGuid"])
        assertEquals(9.0, answer["value"])
        assertEquals("Hezká aplikace", answer["comment"])
        val title = dialog.requireViewById<TextView>(R.id.questionnaire_title)
        // Waits for the title to switch to the submitted text after sending.
        await { title.text == main.getString(R.string.questionnaire_submitted) }
    }

    /** The questionnaire is stored as asked when it opens: closed unanswered, it is not offered to the player again. */
    @Test
    fun aQuestionnaireOnceAskedIsNotOfferedAgain() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        server.questionnaireGuid = "q-1"
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { login.resultEvent.value != null }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = first.get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val close = arrayListOf<android.view.View>()
        first.get().questionnaire(host).requireView()
            .findViewsWithText(close, first.get().getString(R.string.questionnaire_close), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        await { host.childFragmentManager.fragments.none { it is RatingDialog } }
        // Drives the lifecycle down in order, so the next activity starts with no dialog carried
        // over.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = again.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Runs a fixed 8 s of looper time because the check is for an absence, which has no
        // condition to wait on.
        repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        // Fails if the dialog is shown, and also if an AlertEntry is merely queued without being
        // shown.
        assertFalse(main.childFragmentManager.fragments.any { it is RatingDialog } || queue.pendingEntries.any { it is AlertEntry })
    }

    /** Asked once, the player is not asked again when logging in anew, with a new session. */
    @Test
    fun aQuestionnaireAskedInOneSessionIsNotOfferedInTheNext() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        server.questionnaireGuid = "q-1"
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { login.resultEvent.value != null }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val host = first.get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val close = arrayListOf<android.view.View>()
        first.get().questionnaire(host).requireView()
            .findViewsWithText(close, first.get().getString(R.string.questionnaire_close), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        await { host.childFragmentManager.fragments.none { it is RatingDialog } }
        first.pause().stop().destroy()

        // A second login starts a new session while the server still offers "q-1".
        val again = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { again.resultEvent.value != null }
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = next.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        assertFalse(main.childFragmentManager.fragments.any { it is RatingDialog } || queue.pendingEntries.any { it is AlertEntry })
    }
}
