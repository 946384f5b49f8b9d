package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.draw.paging.DrawInfoConverter
import app.draw.paging.DrawItemMapper
import app.drawdate.DrawDateInputViewModel
import app.drawinfo.DrawInfoInteractor
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import cz.garrimex.loterie.lottery.LotteryTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.OlderResultsViewModel
import results2.MoreResultsItem
import stubserver.StubServer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth

/** The rules the results screens rest on beside their jobs (ResultsJobsTest): a web-only lottery, the year of draw dates, a failed load. */
@RunWith(RobolectricTestRunner::class)
class ResultsRulesTest {
    private var server: StubServer? = null

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() {
        server?.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> await(value: () -> T?): T? {
        repeat(100) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The interactor as the view-model component builds it. */
    private fun interactor(): DrawInfoInteractor {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        return DrawInfoInteractor(app.drawInfoRepository(), DrawInfoConverter(DrawItemMapper()), app.expandedSelvoVikRepository(), app.rulesRepository())
    }

    private fun dateInput(tag: LotteryTag) = DrawDateInputViewModel(
        interactor(), SavedStateHandle(mapOf("payload" to DrawDatePayload(tag, LocalDateTime.now(), 1L)))
    )

    /** A lottery whose results are only on the web has no older results to go on from. */
    @Test
    fun aWebOnlyLotteryHasNoMoreResults() {
        val older = OlderResultsViewModel(interactor(), SavedStateHandle(mapOf("lotteryTag" to LotteryTag.POWER_SPIN)))
        assertThrows(IllegalStateException::class.java) { older.onMoreResultsClick(MoreResultsItem(7L, LocalDateTime.now())) }
    }

    /** The draws of a month more than a year ago are not offered. */
    @Test
    fun drawsOlderThanAYearAreNotOffered() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        val old = LocalDate.now().minusYears(1).minusMonths(1)
        server!!.addWincheckDraw("Sportka", 200, "${old}T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        val vm = dateInput(LotteryTag.SPORTKA)
        vm.availableDates.observeForever {}
        vm.loadDraws()
        vm.selectMonth(YearMonth.from(old))
        assertEquals(emptySet<LocalDate>(), await { vm.availableDates.value })
    }

    /** A month whose draws fail to load is reported once; the screen's retry loads them again. */
    @Test
    fun aFailedLoadIsReportedAndRetried() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        val today = LocalDate.now()
        server!!.addWincheckDraw("Sportka", 300, "${today}T20:00:00", listOf(1, 2, 3, 4, 5, 6))
        server!!.failWith(503)
        val vm = dateInput(LotteryTag.SPORTKA)
        vm.availableDates.observeForever {}
        vm.monthMediator.observeForever {}
        vm.loadDraws()
        vm.selectMonth(YearMonth.from(today))
        assertTrue(await { vm.uiState.value }!!.getContentIfNotHandled() != null)
        assertNull(vm.availableDates.value)

        server!!.failWith(0)
        vm.refresh()
        assertEquals(setOf(today), await { vm.availableDates.value })
    }
}
