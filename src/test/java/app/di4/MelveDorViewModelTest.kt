/*
 * Builds MelveDorViewModel through the generated Hilt component, with no fragment, seeds it with
 * two Šťastné datum items and taps the first one twice, then lets three seconds pass. After each
 * step it checks the item states, the navigation, error and placed-bet events, and canSubmit. The
 * main looper runs queued work only when the test idles it, so each check waits for the work
 * before it.
 */
package app.di4

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.hilt.fragments.MelveDorViewModel
import app.placement.PlacementState
import com.google.firebase.provider.FirebaseInitProvider
import cz.garrimex.loterie.App
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.Duration
import java.time.LocalDate
import lottery.melvedor.MelveDorStastneDatumItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The lottery detail's Šťastné datum quick bets: the tap-to-confirm cycle of the view model the components build. */
@RunWith(RobolectricTestRunner::class)
class MelveDorViewModelTest {
    /**
     * A fresh stub server for each test, started in start and stopped in stop.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_PORT)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "cz.garrimex.loterie.firebaseinitprovider")
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        error("not reached")
    }

    /**
     * Each id gives its own date and label, and every item starts IDLE.
     */
    private fun date(id: Int) = MelveDorStastneDatumItem(id, LocalDate.of(2026, 12, 24 + id), 1, "date $id", PlacementState.IDLE)

    /**
     * The first tap arms one date (the others stay idle) and is tracked; a second tap while logged out asks for a
     * login and places nothing; three seconds later every date is idle again and the panel can scroll again.
     */
    @Test
    fun aDateIsConfirmedByASecondTapAndResetsAfterThreeSeconds() {
        val app = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // The null third argument and the fresh SavedStateHandle stand where a fragment would pass
        // its own; the !! fails here if Hilt binds no MelveDorViewModel.
        val vm = ViewModelComponentImpl(app, SavedStateHandle(), null).hiltViewModelMap[MelveDorViewModel::class.java]!!
            .get() as MelveDorViewModel
        vm.lotteryTag = LotteryTag.STASTNE_DATUM
        vm.melveDorItems.value = listOf(date(1), date(2))
        vm.loadItems()
        // loadItems runs asynchronously, so this waits for canSubmit to be set true.
        idleUntil { vm.canSubmit.value == true }

        vm.selectItem(vm.melveDorItems.value!![0])
        // Checked without idling, so selectItem changes the states at once: index 0 becomes
        // CONFIRMING and index 1 stays IDLE.
        assertEquals(listOf(PlacementState.CONFIRMING, PlacementState.IDLE),
            vm.melveDorItems.value!!.map { (it as MelveDorStastneDatumItem).state })
        // getContentIfNotHandled hands the event out once, so a second read would give null.
        assertEquals(LotteryTag.STASTNE_DATUM, vm.navigationEvents.value!!.getContentIfNotHandled())
        idleUntil { vm.canSubmit.value == false }

        // No player was added or logged in, so the confirming tap cannot place a bet.
        vm.selectItem(vm.melveDorItems.value!![0])
        idleUntil { vm.errorEvents.value != null }
        assertNull(vm.placedBetEvents.value)
        assertEquals(PlacementState.CONFIRMING, (vm.melveDorItems.value!![0] as MelveDorStastneDatumItem).state)

        // Moves the clock three seconds, which runs the delayed reset that idleUntil alone never
        // reaches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(vm.melveDorItems.value!!.all { (it as MelveDorStastneDatumItem).state == PlacementState.IDLE })
        idleUntil { vm.canSubmit.value == true }
    }
}
