package cz.garrimex.loterie.weltator

import app.di4.firstRunAlertsAnswered
import android.net.Uri
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.common.event.Event
import app.databinding.layout.ResultListBinding
import app.links.BraraDexResults
import app.links.PreviousDraw
import app.links.ResultsAdapter
import app.lottery.DrawViewModel
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.main.MainActivity
import cz.garrimex.loterie.splashscreen.SplashScreenActivity
import cz.garrimex.loterie.weltator.drawhistory.VNNDrawHistoryDialog
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The WeltaTor screen's dialogs, each opened through the screen's own navigation event. */
@RunWith(RobolectricTestRunner::class)
class WeltaTorDialogsJobTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
        firstRunAlertsAnswered()
        server.setDrawGameRules("WeltaTor", TestRulesServer.rules("WeltaTor", high = 60, selections = 12))
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until the condition holds (work runs on background dispatchers too). */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            idle()
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    @Test
    fun theScreensHistoryOpensTheDrawHistoryWithThePastDrawsAndTheResultsLink() {
        val yesterday = LocalDate.now().minusDays(1)
        server.addWincheckDraw("WeltaTor", 77, "${yesterday}T18:00:00", listOf(3, 14, 15, 92))

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        awaitUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val nav = Navigation.findNavController(main, R.id.navHostFragment)
        nav.navigate(Uri.parse("lottery://game/vsechno-nebo-nic"))
        awaitUntil { nav.currentDestination?.id == R.id.lotteryResultsDestination }
        val host = main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        var screen: WeltaTorFragment? = null
        awaitUntil {
            screen = host.childFragmentManager.primaryNavigationFragment as? WeltaTorFragment
            screen?.view != null
        }

        // The screen's history event leads to the draw history sheet.
        ViewModelProvider(screen!!)[DrawViewModel::class.java].openHistory.value = Event(Unit)
        awaitUntil { nav.currentDestination?.id == R.id.drawHistoryDialog }
        var dialog: VNNDrawHistoryDialog? = null
        awaitUntil {
            dialog = host.childFragmentManager.fragments.filterIsInstance<VNNDrawHistoryDialog>().firstOrNull()
            dialog?.view != null
        }
        val binding = DataBindingUtil.getBinding<ResultListBinding>(dialog!!.requireView())!!
        val adapter = binding.recyclerView.adapter as ResultsAdapter
        awaitUntil { adapter.itemCount == 2 }
        assertEquals(PreviousDraw(yesterday.atTime(18, 0), listOf(3, 14, 15, 92)), adapter.currentList[0])
        assertEquals(BraraDexResults, adapter.currentList[1])
    }
}
