/*
 * Tests LotteryPushViewModel under Robolectric against a real push database and DAO from
 * PushModule, wrapped in a PushRepository. The test seeds a config, selects the lottery and waits
 * for resultData. It then sets a new hour, calls refresh, and waits for the one-shot event that
 * follows the save. Each test closes its database afterwards.
 */
package app.timepicker

import app.push.PushModule
import app.push.PushRepository
import app.push.TopicComposer
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.settings.model.PushConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import pushconfig.PushConfigResult

/** The notification settings' hour picker: the lottery's saved hour is offered, and the picked one is stored. */
@RunWith(RobolectricTestRunner::class)
class LotteryPushViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = PushModule.provideStoreDatabase(context)
    private val dao = PushModule.provideStoreDao(database)
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets a new database and
     * view model.
     */
    private val viewModel = LotteryPushViewModel(PushRepository(context, dao, TopicComposer()))

    @After
    fun close() = database.close()

    /**
     * Polls for up to 5 seconds and idles the main looper so that posted LiveData values are
     * delivered. On timeout it returns quietly, leaving the next assertion to fail.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun pickedHourIsStoredAndTheDialogCloses() {
        // runBlocking on Dispatchers.IO keeps the DAO call off the test thread, and the seeded
        // hour is 15.
        runBlocking(Dispatchers.IO) { dao.insertConfig(PushConfigEntity(LotteryTag.KASICKA, true, false, false, 15)) }

        viewModel.selectLottery(LotteryTag.KASICKA)
        awaitUntil { viewModel.resultData.value != null }
        assertEquals(PushConfigResult(15, 2, 19), viewModel.resultData.value)

        viewModel.setShares(17)
        viewModel.refresh()
        awaitUntil { viewModel.eventData.value != null }
        // The first getContentIfNotHandled call hands out Unit.
        assertEquals(Unit, viewModel.eventData.value!!.getContentIfNotHandled())
        // Reading the config back shows that the picked hour 17 was stored.
        assertEquals(17, runBlocking(Dispatchers.IO) { dao.findConfig(LotteryTag.KASICKA) }!!.hour)
    }
}
