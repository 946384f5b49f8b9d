package cz.garrimex.loterie.drawinfo.results

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.rules.TestRulesServer
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.R
import cz.garrimex.loterie.drawinfo.results.older.OlderResultsFragment
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.main.MainActivity
import databinding.FragmentOlderResultsBinding
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The results screens as the main activity opens them (their actions in the main graph), with the draws of the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsScreensTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun View.texts(): List<String> =
        ((this as? TextView)?.let { listOf(it.text.toString()) } ?: emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

    private fun openMain(): NavHostFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
    }

    /** A lottery's older draws: the draw from the server is listed row by row, with the button to more results. */
    @Test
    fun olderResultsListTheDraws() {
        server.setDrawGameRules("Keno", TestRulesServer.rules("Keno", high = 80, selections = 10))
        server.addWincheckDraw("Keno", 100, "2026-12-01T18:00:00", listOf(1, 2, 3, 40, 50))
        val host = openMain()
        host.navController.navigate(R.id.actionToOlderResults, bundleOf("lotteryTag" to LotteryTag.KENO, "drawId" to 100L))
        idle()
        val older = host.childFragmentManager.fragments.last() as OlderResultsFragment
        val list = DataBindingUtil.getBinding<FragmentOlderResultsBinding>(older.requireView())!!.recyclerView
        list.layout(0, 0, 1080, 20000)
        val texts = await {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 20000)
            list.texts().takeIf { "Další výsledky" in it }
        }!!
        assertTrue(texts.toString(), "Úterý, 1. 12. 2026 - 18:00" in texts && "Losování č. 100" in texts)
    }
}
