package app.di4

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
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
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The questionnaire that the gateway offers opens over home from the alert queue (HomeViewModel's AlertEntry,
 * MainEventBinder, ratingDestination) for a logged-in player, and the chosen score with a comment reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireJobTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
    }

    @After
    fun stop() = server.stop()

    private fun await(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        error("not reached")
    }

    @Test
    fun theOfferedQuestionnaireOpensOverHomeAndSendsTheScore() {
        server.addPlayer("eva@posta.cz", "secret", "p-9", "Eva", "Nová", 480.5)
        server.questionnaireGuid = "q-1"
        val login = loginViewModelSubmitted("eva@posta.cz", "secret")
        await { login.resultEvent.value != null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        await { host.childFragmentManager.fragments.any { it is RatingDialog && it.view != null } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<RatingDialog>().single().requireView()

        val scores = dialog.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.questionnaire_scores)
        await { scores.childCount == 11 }
        scores.getChildAt(9).performClick()
        val comment = dialog.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.questionnaire_comment_layout).editText!!
        comment.setText("Hezká aplikace")
        val send = arrayListOf<android.view.View>()
        dialog.findViewsWithText(send, main.getString(R.string.questionnaire_send), android.view.View.FIND_VIEWS_WITH_TEXT)
        send.single().performClick()

        await { server.questionnaireAnswers.isNotEmpty() }
        val answer = server.questionnaireAnswers.single()
        assertEquals("q-1", answer["questionnaireGuid"])
        assertEquals(9.0, answer["value"])
        assertEquals("Hezká aplikace", answer["comment"])
        val title = dialog.requireViewById<TextView>(R.id.questionnaire_title)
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
        await { host.childFragmentManager.fragments.any { it is RatingDialog && it.view != null } }
        val close = arrayListOf<android.view.View>()
        host.childFragmentManager.fragments.filterIsInstance<RatingDialog>().single().requireView()
            .findViewsWithText(close, first.get().getString(R.string.questionnaire_close), android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        await { host.childFragmentManager.fragments.none { it is RatingDialog } }
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = again.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        repeat(80) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(50) }
        assertFalse(main.childFragmentManager.fragments.any { it is RatingDialog })
    }
}
